/*
 * Confirm handler for deleting one favorite. It removes the recipe from the favorites database and
 * from the page's item list, then rebuilds the favorites pages. When no pages remain, it turns the
 * empty layout into an empty-list message. items, position and adapter are the page's own list,
 * pressed index and grid adapter, captured at the time of the long press.
 */
package com.selrovik.tv.recipe;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrovik.tv.recipe.database.FavoriteDao;
import com.selrovik.tv.reicpe.adapter.RecipeItemAdapter;
import com.selrovik.tv.reicpe.data.SkillHeader;

import java.util.ArrayList;

class FavoriteDeleteConfirmListener implements DialogInterface.OnClickListener {
    final FavoriteActivity favoriteActivity;
    private ArrayList items;
    private int position;
    private RecipeItemAdapter adapter;
    
    public FavoriteDeleteConfirmListener(FavoriteActivity favoriteActivity, ArrayList items, int position, RecipeItemAdapter adapter) {
        super();
        this.favoriteActivity = favoriteActivity;
        this.items = items;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	favoriteActivity.favoriteButton.setPressed(true);
    	//删除当前收藏菜谱
    	SkillHeader item = (SkillHeader) items.get(position);
    	FavoriteDao dao = new FavoriteDao(favoriteActivity);
    	// Removal is by recipe id, the same value the add path stores in the header.
    	dao.removeFavorite(item.getRecipeId());
    	dao.close();
    	//从当前收藏列表中删除改项
        items.remove(item);
        adapter.notifyDataSetChanged();
        //刷新收藏列表
        int curPage = favoriteActivity.pager.getCurrentItem();
        // The current page is read before loadFavorites rebuilds the pages and is restored
        // afterwards. This happens only while the edited page list still has items, so removing
        // the last item of a page skips the restore.
        favoriteActivity.loadFavorites();
        if (items.size() > 0) {        	
        	favoriteActivity.pager.setCurrentItem(curPage);
        }
        if (favoriteActivity.pages.size() == 0) {
			// The empty layout's child 0 is cast to a progress bar and child 1 to a text view. The
			// bar is hidden and the text becomes the empty-favorites message.
			favoriteActivity.emptyLayout.setVisibility(View.VISIBLE);
			ProgressBar progress = (ProgressBar) favoriteActivity.emptyLayout.getChildAt(0);
			TextView message = (TextView) favoriteActivity.emptyLayout.getChildAt(1);
			progress.setVisibility(View.GONE);
			message.setText(R.string.favo_empty);
		}
    }
}
