/*
 * Handles the home screen's buttons by view id. Three buttons open the category, skill and
 * favorites screens, three switch the meal filter, one searches, and one reloads the current data.
 * A meal button sets the pressed state of all three buttons so only one looks pressed, sets the
 * tip text, stores the meal type and loads recipes for it. The listener reads and writes
 * IndexActivity fields directly, so they must be set up before any click arrives.
 */
package com.selrovik.tv.recipe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selrovik.common.util.ActivityUtils;

/**
 * 菜谱首页按钮点击事件处理
 */
class IndexClickListener implements View.OnClickListener {

    final IndexActivity indexActivity;

    IndexClickListener(IndexActivity indexActivity) {
        this.indexActivity = indexActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cate_btn:
                ActivityUtils.startActivity(indexActivity, CateActivity.class, false, null);
                break;
            case R.id.skill_btn:
                ActivityUtils.startActivity(indexActivity, SkillActivity.class, false, null);
                break;
            case R.id.favo_btn:
                ActivityUtils.startActivity(indexActivity, FavoriteActivity.class, false, null);
                break;
            case R.id.breakfast_btn:
                // Breakfast, lunch and dinner use types 1, 2 and 3. type is always set to the same
                // value passed to loadRecipes.
                indexActivity.breakfastButton.setPressed(true);
                indexActivity.lunchButton.setPressed(false);
                indexActivity.dinnerButton.setPressed(false);
                indexActivity.haveTipsView.setText(R.string.index_tips1);
                indexActivity.type = 1;
                indexActivity.loadRecipes(1);
                break;
            case R.id.lunch_btn:
                indexActivity.breakfastButton.setPressed(false);
                indexActivity.lunchButton.setPressed(true);
                indexActivity.dinnerButton.setPressed(false);
                indexActivity.haveTipsView.setText(R.string.index_tips2);
                indexActivity.type = 2;
                indexActivity.loadRecipes(2);
                break;
            case R.id.dinner_btn:
                indexActivity.breakfastButton.setPressed(false);
                indexActivity.lunchButton.setPressed(false);
                indexActivity.dinnerButton.setPressed(true);
                indexActivity.haveTipsView.setText(R.string.index_tips3);
                indexActivity.type = 3;
                indexActivity.loadRecipes(3);
                break;
            case R.id.search_btn:
                // The raw text is used as the keyword without trimming, so a lone space counts as
                // non-empty and is searched.
                String keyword = indexActivity.keywordInput.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    // TextUtils.isEmpty treats both null and "" as empty. Either case shows a
                    // short toast and stays on this screen.
                    Toast.makeText(indexActivity, R.string.search_box_empty, Toast.LENGTH_SHORT).show();
                } else {
                    // 跳转到搜索结果界面
                    Bundle bundle = new Bundle();
                    bundle.putString("word", keyword);
                    // Search gets id 0 and index 0, the same values the hot-word grid sends. A
                    // category click sends the category item's own id instead.
                    bundle.putInt("id", 0);
                    bundle.putInt("index", 0);
                    ActivityUtils.startActivity(indexActivity, SearchResultActivity.class, false, bundle);
                }
                break;
            case R.id.change_data_btn:
                // Category 0 reloads the recommendations. Any other category reloads recipes,
                // using selectedCategory as the type.
                switch (indexActivity.selectedCategory) {
                    case 0:
                        indexActivity.loadRecommendations();
                        break;

                    default:
                        indexActivity.loadRecipes(indexActivity.selectedCategory);
                        break;
                }
            default:
                break;
        }
    }

}
