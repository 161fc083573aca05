/*
 * Negative-button handler for the add-to-favorites dialog. It does nothing, so the favorite state
 * stays as it was.
 */
package com.selrovik.tv.recipe;

import android.content.DialogInterface;

class FavoriteAddCancelListener implements DialogInterface.OnClickListener {
    final RecipeDetailClickListener owner;

    FavoriteAddCancelListener(RecipeDetailClickListener owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
