/*
 * One static helper that builds an explicit Intent for an activity class, copies any extras into
 * it, starts it and can finish the caller.
 */
package com.selrovik.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtils {

	/**
	 * Opens the given activity with the extras, if any, and finishes the caller when finish is
	 * true (the caller must then be an Activity).
	 */
	public static void startActivity(Context context, Class activityClass, boolean finish, Bundle extras) {
		Intent intent = new Intent(context, activityClass);
		if (extras != null) {
			intent.putExtras(extras);
		}
		context.startActivity(intent);
		// Finishing comes after startActivity so the next screen is requested first; a
		// non-Activity context with finish true fails the cast.
		if (finish) {
			((Activity) context).finish();
		}
	}
}
