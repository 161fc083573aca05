/*
 * Opens the search-result screen for a recipe tapped in the category grid. It passes that recipe's
 * id and text in a Bundle under "id" and "word". The recipe list is chosen by the category
 * gallery's current selection, not by the view that was clicked.
 */
package com.selrovik.tv.recipe;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.ActivityUtils;
import com.selrovik.tv.reicpe.data.TextItem;

import java.util.ArrayList;

class CateItemClickListener implements AdapterView.OnItemClickListener {
    final CateActivity cateActivity;

    CateItemClickListener(CateActivity cateActivity) {
        super();
        this.cateActivity = cateActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id) {
    	// The gallery position is taken modulo cateIcons.length, so with 8 icons position 10 picks
    	// list 2. pos then indexes that list directly.
    	int galleryIndex = cateActivity.cateGallery.getSelectedItemPosition() % cateActivity.cateIcons.length;
        TextItem cateItem = ((ArrayList<TextItem>) cateActivity.cateRecipeLists.get(galleryIndex)).get(pos);

        Bundle bundle = new Bundle();
        bundle.putInt("id", cateItem.getId());
        bundle.putString("word", cateItem.getText());
        ActivityUtils.startActivity(cateActivity, SearchResultActivity.class, false, bundle);
    }
}
