/*
 * Routes clicks from the category screen's title buttons to other screens. Each known button id
 * starts the matching activity from the held CateActivity, and any other id is ignored.
 */
package com.selrovik.tv.recipe;

import android.view.View;

import com.selrovik.common.util.ActivityUtils;

class CateClickListener implements View.OnClickListener {
	
	final CateActivity cateActivity;
	
	CateClickListener(CateActivity activity) {
		cateActivity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.index_btn:
				ActivityUtils.startActivity(cateActivity, IndexActivity.class, false, null);
				break;
			case R.id.skill_btn:
				ActivityUtils.startActivity(cateActivity, SkillActivity.class, false, null);
				break;
			case R.id.favo_btn:
				ActivityUtils.startActivity(cateActivity, FavoriteActivity.class, false, null);
				break;
		}
	}

}
