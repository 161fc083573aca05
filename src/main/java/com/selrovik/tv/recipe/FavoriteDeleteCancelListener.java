/*
 * Cancel handler for the delete-favorite dialog shown on a long press. It only gives the favorites
 * screen's favorite button its pressed look again, reaching it through the pager adapter.
 */
package com.selrovik.tv.recipe;

import android.content.DialogInterface;

class FavoriteDeleteCancelListener implements DialogInterface.OnClickListener {
    final FavoriteItemLongClickListener owner;

    FavoriteDeleteCancelListener(FavoriteItemLongClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.pagerAdapter.favoriteActivity.favoriteButton.setPressed(true);
    }
}
