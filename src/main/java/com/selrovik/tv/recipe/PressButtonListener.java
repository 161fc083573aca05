/*
 * Dialog button handler that puts the Button given at construction into the pressed visual state
 * when the dialog button is clicked.
 */
package com.selrovik.tv.recipe;

import android.content.DialogInterface;
import android.widget.Button;

class PressButtonListener implements DialogInterface.OnClickListener {

    final RecipeTvApplication application;
    private final Button button;

    PressButtonListener(RecipeTvApplication application, Button button) {
        this.application = application;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        button.setPressed(true);
    }
}
