/*
 * Click listener that closes the activity it was given by calling its finish method on every
 * click.
 */
package com.selrovik.listener;

import android.app.Activity;
import android.view.View;

public class FinishOnClickListener implements View.OnClickListener {

	private Activity activity;
	
	public FinishOnClickListener(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
