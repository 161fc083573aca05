/*
 * Shows the prev/next page arrows when selection in a favorites page reaches the edge of a group
 * of five positions. A position divisible by five shows the back arrow if an earlier page exists.
 * The fifth position of a group shows the forward arrow if a later page exists.
 */
package com.selrovik.tv.recipe;

import android.view.View;
import android.widget.AdapterView;

class FavoritePageSelectedListener implements AdapterView.OnItemSelectedListener {
	final FavoritePagerAdapter pagerAdapter;
	private final int page;

	FavoritePageSelectedListener(FavoritePagerAdapter pagerAdapter, int page) {
        super();
		this.pagerAdapter = pagerAdapter;
        this.page = page;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int pos, long id) {
		// Example: pos 5 on page 1 shows prev and hides next. pos 4 on page 0 of 3 hides prev and
		// shows next.
		if (pos % 5 == 0 && page > 0) {
			pagerAdapter.prevArrow.setVisibility(View.VISIBLE);
			pagerAdapter.nextArrow.setVisibility(View.INVISIBLE);
		} else {
			pagerAdapter.prevArrow.setVisibility(View.INVISIBLE);
		}
		if ((pos + 1) % 5 == 0 && page < pagerAdapter.getCount() - 1) {
			pagerAdapter.nextArrow.setVisibility(View.VISIBLE);
			pagerAdapter.prevArrow.setVisibility(View.INVISIBLE);
		} else {
			pagerAdapter.nextArrow.setVisibility(View.INVISIBLE);
		}
		//仅有一页时，隐藏左右箭头显示
		if (pagerAdapter.pages.size() == 1) {
			// With a single page both arrows are hidden, whatever the position.
			pagerAdapter.prevArrow.setVisibility(View.INVISIBLE);
			pagerAdapter.nextArrow.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
    public void onNothingSelected(AdapterView parent) {
    }
}
