/*
 * Opens the recipe detail screen for a tapped favorite. pos indexes this page's own recipe list,
 * so it is relative to the page, not to all favorites.
 */
package com.selrovik.tv.recipe;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.ActivityUtils;
import com.selrovik.tv.reicpe.data.SkillHeader;

import java.util.ArrayList;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final FavoritePagerAdapter pagerAdapter;
    private final ArrayList recipes;

    FavoriteItemClickListener(FavoritePagerAdapter pagerAdapter, ArrayList recipes) {
        super();
        this.pagerAdapter = pagerAdapter;
        this.recipes = recipes;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id) {
        // 获得当前点击选项
        SkillHeader item = (SkillHeader) recipes.get(pos);
        // 跳转到菜谱详细界面
        Bundle bundle = new Bundle();
        bundle.putInt("recipeId", item.getRecipeId());
        bundle.putString("recipeName", item.getTitle());
        // The home grid sends the same recipeId, recipeName and index keys but uses index 0. Here
        // the index is 3.
        bundle.putInt("index", 3);
        ActivityUtils.startActivity(pagerAdapter.context, RecipeDetailActivity.class, false, bundle);
    }
}
