/*
 * Routes taps on the two home grids by the parent's id. A recipe tile opens the detail screen, and
 * a hot word opens search results for that word. Any other parent does nothing beyond creating an
 * unused Bundle.
 */
package com.selrovik.tv.recipe;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.ActivityUtils;
import com.selrovik.tv.reicpe.data.SkillHeader;

class IndexItemClickListener implements AdapterView.OnItemClickListener {
    final IndexActivity indexActivity;

    IndexItemClickListener(IndexActivity indexActivity) {
        super();
        this.indexActivity = indexActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id) {
        Bundle bundle = new Bundle();
        switch (parent.getId()) {
            case R.id.index_gridview:
                // pos indexes recipes directly, so the grid's adapter must show that list in the
                // same order.
                SkillHeader item = (SkillHeader) indexActivity.recipes.get(pos);
                // 跳转到菜谱详细界面
                bundle.putInt("recipeId", item.getRecipeId());
                bundle.putString("recipeName", item.getTitle());
                bundle.putInt("index", 0);
                ActivityUtils.startActivity(indexActivity, RecipeDetailActivity.class, false, bundle);
                break;
            case R.id.hot_word_gridview:
                // hotWords is the list that IndexHotWordHandler appends to.
                bundle.putString("word", (String) indexActivity.hotWords.get(pos));
                // id 0 and index 0 match what the search button sends, so a hot word searches the
                // same way typed text does.
                bundle.putInt("id", 0);
                bundle.putInt("index", 0);
                ActivityUtils.startActivity(indexActivity, SearchResultActivity.class, false, bundle);
                break;
        }
    }
}
