/*
 * On long press, shows a two-button confirmation dialog titled with the app name. Only the OK
 * button gets a DeleteConfirmListener, built from the pressed position, the page list and the grid
 * adapter; cancel gets no listener. SearchResultViewPagerAdapter installs this only when its
 * context is a FavoriteActivity.
 */
package com.selrovik.tv.reicpe.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.util.DialogHelper;
import com.selrovik.tv.recipe.R;

import java.util.ArrayList;

class ResultItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final SearchResultViewPagerAdapter adapter;
	private final ArrayList pageItems;
	private final RecipeItemAdapter listAdapter;

	ResultItemLongClickListener(SearchResultViewPagerAdapter adapter, ArrayList pageItems, RecipeItemAdapter listAdapter) {
		this.adapter = adapter;
		this.pageItems = pageItems;
		this.listAdapter = listAdapter;
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		DialogHelper.showTwoButtonDialog(adapter.context, R.string.app_name, adapter.context.getString(R.string.delete_tip), 
				adapter.context.getString(R.string.ok), new DeleteConfirmListener(adapter,pageItems,position,listAdapter), 
				adapter.context.getString(R.string.cancel), null);
		// Returning true consumes the long press, so the grid does not also deliver an item click.
		return true;
	}
}
