/*
 * Dialog button handler that finishes every activity the application has recorded. activityStacks
 * holds lists of Activity objects, and each activity in each list that is not already finishing
 * gets finish().
 */
package com.selrovik.tv.recipe;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

class ExitAllActivitiesListener implements DialogInterface.OnClickListener {
    final RecipeTvApplication application;

    ExitAllActivitiesListener(RecipeTvApplication application) {
        this.application = application;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (int i=0;i<application.activityStacks.size(); i++) {
            ArrayList stacks = (ArrayList) application.activityStacks.get(i);
            for ( Object s : stacks ) {
                Activity mActivity = (Activity) s;
                // Skipping activities that are already finishing avoids a second finish() call on
                // them.
                if ( !mActivity.isFinishing() ) {
                    mActivity.finish();
                }
            }
        }
    }
}
