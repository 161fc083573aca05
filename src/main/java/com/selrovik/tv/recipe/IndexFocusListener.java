/*
 * Shows the soft keyboard for the keyword box when the watched view gains focus and hides it when
 * focus leaves. It always acts on keywordInput rather than on the view passed in, and each change
 * is logged.
 */
package com.selrovik.tv.recipe;

import android.util.Log;
import android.view.View;

class IndexFocusListener implements View.OnFocusChangeListener {
    final IndexActivity indexActivity;

    IndexFocusListener(IndexActivity indexActivity) {
        super();
        this.indexActivity = indexActivity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        Log.d("IndexActivity", "view  = " + view + "   hasFocus = " + focused);
        if (focused) {
            indexActivity.inputMethodManager.showSoftInput(indexActivity.keywordInput, 0);
        } else {
            indexActivity.inputMethodManager.hideSoftInputFromWindow(indexActivity.keywordInput.getWindowToken(), 0);
        }
    }
}
