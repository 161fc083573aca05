/*
 * Dialog button handler that removes one favorite recipe. It deletes the row through FavoriteDao
 * by recipe id, removes the item from the page's list, then refreshes the page's grid adapter and
 * the pager adapter.
 */
package com.selrovik.tv.reicpe.adapter;

import android.content.DialogInterface;

import com.selrovik.tv.recipe.database.FavoriteDao;
import com.selrovik.tv.reicpe.data.SkillHeader;

import java.util.ArrayList;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final SearchResultViewPagerAdapter adapter;
	private ArrayList items;
	private int position;
	private RecipeItemAdapter listAdapter;

	public DeleteConfirmListener(SearchResultViewPagerAdapter adapter, ArrayList pageItems, int position, RecipeItemAdapter listAdapter) {
		this.adapter = adapter;
		this.items = pageItems;
		this.position = position;
		this.listAdapter = listAdapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// position is the index captured at long-press time, so the list must be unchanged between
		// the press and the confirmation.
		SkillHeader sh = (SkillHeader) items.get(position);
		FavoriteDao favoriteDao = new FavoriteDao(adapter.context);
		// The row is deleted by the item's recipe id, and the DAO is closed right after this single
		// use.
		favoriteDao.removeFavorite(sh.getRecipeId());
		favoriteDao.close();
		// items is the same list object the page's RecipeItemAdapter holds, so the following
		// notifyDataSetChanged shows the item gone.
		items.remove(sh);
		listAdapter.notifyDataSetChanged();
		adapter.notifyDataSetChanged();
	}
}
