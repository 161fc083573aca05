/*
 * Moves from the welcome screen to the home screen when a message with what == 1 arrives, and
 * ignores other codes. It passes true to ActivityUtils.startActivity, where the other screens'
 * navigation passes false.
 */
package com.selrovik.tv.recipe;

import android.os.Handler;
import android.os.Message;

import com.selrovik.common.util.ActivityUtils;

/**
 * 实现跳转到首页
 */
class WelcomeHandler extends Handler {
    final WelcomeActivity welcomeActivity;

    WelcomeHandler(WelcomeActivity welcomeActivity) {
        super();
        this.welcomeActivity = welcomeActivity;
    }

    /**
     * 处理消息，跳转到首页
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ActivityUtils.startActivity(welcomeActivity, IndexActivity.class, true, null);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
