/*
 * On a long press in a favorites page, this shows a two-button dialog asking whether to delete
 * that favorite. The confirm listener gets the page's list, the pressed position and the page
 * adapter so it removes exactly that entry. The cancel listener gets this listener so it can reach
 * the pager adapter.
 */
package com.selrovik.tv.recipe;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.util.DialogHelper;
import com.selrovik.tv.reicpe.adapter.RecipeItemAdapter;

import java.util.ArrayList;

class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FavoritePagerAdapter pagerAdapter;
    private final ArrayList recipes;
    private final RecipeItemAdapter adapter;

    FavoriteItemLongClickListener(FavoritePagerAdapter pagerAdapter, ArrayList recipes, RecipeItemAdapter adapter) {
        super();
        this.pagerAdapter = pagerAdapter;
        this.recipes = recipes;
        this.adapter = adapter;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int pos, long id) {
        // 弹出删除收藏的确认对话框
        DialogHelper.showTwoButtonDialog(pagerAdapter.context,
                R.string.app_name,
                pagerAdapter.context.getString(R.string.delete_tip),
                pagerAdapter.context.getString(R.string.ok),
                new FavoriteDeleteConfirmListener(pagerAdapter.favoriteActivity, recipes, pos, adapter),
                pagerAdapter.context.getString(R.string.cancel),
                new FavoriteDeleteCancelListener(this));
        // Returning true consumes the long press, so no item click fires for the same press.
        return true;
    }
}
