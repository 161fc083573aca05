/*
 * Dialog button handler that closes the RecipeDetailActivity owned by the given
 * RecipeDetailHandler; that handler uses it as the button of its error dialog.
 */
package com.selrovik.tv.recipe;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final RecipeDetailHandler handler;

    FinishActivityListener(RecipeDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.finish();
    }
}
