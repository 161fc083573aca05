/*
 * Shows the welcome layout and schedules a WelcomeTimerTask to run 300 ms later on the Timer's own
 * thread. The task is given this activity, whose handler field is a WelcomeHandler.
 */
package com.selrovik.tv.recipe;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import java.util.Timer;

public class WelcomeActivity extends Activity {
	
	private Timer timer = new Timer();
	Handler handler = new WelcomeHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		com.b.a.a_2.a(false);
		com.b.a.a_2.d(this);
		com.b.a.a_2.c(this);
		com.b.a.a_2.a(6000L);
		
		this.setContentView(R.layout.main);
				
		timer.schedule(new WelcomeTimerTask(this), 300);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();		
		// Cancelling the timer on destroy discards the task if it has not run yet.
		timer.cancel();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		com.b.a.a_2.a(this);       
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		com.b.a.a_2.b(this);
	}
}
