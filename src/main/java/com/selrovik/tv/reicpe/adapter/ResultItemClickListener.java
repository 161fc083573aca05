/*
 * Opens the recipe detail screen for the clicked grid item. It passes the item's recipe id, its
 * title as recipeName and a fixed index of 3 in a Bundle. pageItems is the list backing the page's
 * grid, so position indexes it directly.
 */
package com.selrovik.tv.reicpe.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.ActivityUtils;
import com.selrovik.tv.recipe.RecipeDetailActivity;
import com.selrovik.tv.reicpe.data.SkillHeader;

import java.util.ArrayList;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
	final SearchResultViewPagerAdapter adapter;
	private final ArrayList pageItems;

	ResultItemClickListener(SearchResultViewPagerAdapter adapter, ArrayList pageItems) {
		this.adapter = adapter;
		this.pageItems = pageItems;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		SkillHeader recipe = (SkillHeader) pageItems
				.get(position);
		Bundle bundle = new Bundle();
		// The title is passed as the name.
		bundle.putInt("recipeId", recipe.getRecipeId());
		bundle.putString("recipeName", recipe.getTitle());
		bundle.putInt("index", 3);
		ActivityUtils
				.startActivity(adapter.context, RecipeDetailActivity.class, false, bundle);
	}
}
