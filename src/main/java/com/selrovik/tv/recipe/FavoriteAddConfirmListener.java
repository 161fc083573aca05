package com.selrovik.tv.recipe;

import android.content.DialogInterface;

import com.selrovik.tv.recipe.database.FavoriteDao;
import com.selrovik.tv.reicpe.data.SkillHeader;

class FavoriteAddConfirmListener implements DialogInterface.OnClickListener {
    final RecipeDetailClickListener owner;

    FavoriteAddConfirmListener(RecipeDetailClickListener owner) {
        super();
        this.owner = owner;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//加入收藏
    	FavoriteDao dao = new FavoriteDao(owner.detailActivity);
    	// The recipe id is the value FavoriteDeleteConfirmListener and RecipeDetailClickListener
    	// use to find the entry.
    	SkillHeader header = new SkillHeader();
    	header.setRecipeId(owner.detailActivity.recipe.getRecipeId());
    	header.setTitle(owner.detailActivity.recipe.getName());
    	header.setCover(owner.detailActivity.recipe.getCover());
    	dao.addFavorite(header);
    	dao.close();
    	// After saving, the favorite flag, the button's pressed look and favorited are all set, so
    	// the screen shows the recipe as favorited.
    	owner.detailActivity.preferences.setFavoriteFlag(true);
    	owner.detailActivity.favoriteButton.setPressed(true);
    	owner.detailActivity.favorited = true;
	}
}
