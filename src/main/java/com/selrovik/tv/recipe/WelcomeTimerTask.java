/*
 * When the Timer fires, posts an empty message with what = 1 to WelcomeActivity's handler, so the
 * follow-up work runs on that handler's thread and not on the Timer's.
 */
package com.selrovik.tv.recipe;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread and hands over to the welcome screen's handler with what = 1.
 */
class WelcomeTimerTask extends TimerTask {
    final WelcomeActivity welcomeActivity;

    WelcomeTimerTask(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void run() {
        welcomeActivity.handler.sendEmptyMessage(1);
    }
}
