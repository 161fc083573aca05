/*
 * Routes the favorites screen's navigation buttons by view id to the home, category and skill
 * screens. Any other id does nothing. Each start passes false and no Bundle to
 * ActivityUtils.startActivity.
 */
package com.selrovik.tv.recipe;

import android.view.View;

import com.selrovik.common.util.ActivityUtils;

class FavoriteNavClickListener implements View.OnClickListener {
    final FavoriteActivity favoriteActivity;

    FavoriteNavClickListener(FavoriteActivity favoriteActivity) {
        super();
        this.favoriteActivity = favoriteActivity;
    }

    @Override
    public void onClick(View view) {
    	switch (view.getId()) {
        case R.id.index_btn:
            ActivityUtils.startActivity(favoriteActivity, IndexActivity.class, false, null);
            break;
        case R.id.cate_btn:
            ActivityUtils.startActivity(favoriteActivity, CateActivity.class, false, null);
            break;
        case R.id.skill_btn:
            ActivityUtils.startActivity(favoriteActivity, SkillActivity.class, false, null);
            break;
		default:
			break;
		}
    }
}
