/*
 * Keeps app-wide lists of open activities, grouped by an integer stack type, so screens can
 * register themselves when created and be finished and dropped on back. It also shows the
 * two-button exit dialog. onCreate creates the four lists for types 0 to 3, so addActivity and
 * removeActivity need a type in that range. Any other type finds no list and throws a
 * NullPointerException.
 */
package com.selrovik.tv.recipe;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;

import com.selrovik.util.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class RecipeTvApplication extends Application{
	
	HashMap activityStacks;
	
	public void addActivity(Activity activity, int activityStackType) {
		ArrayList activities = (ArrayList) activityStacks.get(activityStackType);
		
		// indexOf compares with equals, so registering the same activity twice keeps a single
		// entry.
		if(activities.indexOf(activity) == -1) {
			activities.add(activity);
		}
	}
	
	public void showExitDialog(Activity activity, Button btn) {
		DialogHelper.showTwoButtonDialog(activity, 
				R.string.app_name,
				this.getString(R.string.exit_app_message),
				this.getString(R.string.ok),
				new ExitAllActivitiesListener(this),
				this.getString(R.string.cancel),
				new PressButtonListener(this, btn));
	}
	
	public void removeActivity(Activity activity, int activityStackType) {
		final ArrayList activities = (ArrayList) activityStacks.get(activityStackType); 
		int index = activities.indexOf(activity);
		
		if(index != -1) {
			final Activity item = (Activity) activities.get(index);
				
			// The activity is finished only if it is not already finishing, and it is then removed
			// by index so the list no longer holds it either way.
			if(!item.isFinishing()) {
				item.finish();
			}
			
			activities.remove(index);
		}
	}
	
	@Override
	public void onCreate() {		
		super.onCreate();
		
		activityStacks = new HashMap();
		activityStacks.put(0, new ArrayList());
		activityStacks.put(1, new ArrayList());
		activityStacks.put(2, new ArrayList());
		activityStacks.put(3, new ArrayList());
	}
	
}
