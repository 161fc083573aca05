/*
 * Selection listener for one page's grid that toggles the pager arrows. The previous arrow is
 * shown when the selection sits at a position that is a multiple of five on any page after the
 * first. The next arrow is shown when the selection sits at 4, 9, 14 and so on, on any page before
 * the last.
 */
package com.selrovik.tv.reicpe.adapter;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class PageSelectedListener implements AdapterView.OnItemSelectedListener {
	final SearchResultViewPagerAdapter adapter;
	private final int page;

	PageSelectedListener(SearchResultViewPagerAdapter adapter, int page) {
		this.adapter = adapter;
		this.page = page;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		Log.d("SearchResultViewPagerAdapter", "position = " + position);
		if ((position % 5 == 0) && (page > 0)
				) {
			adapter.prevButton.setVisibility(View.VISIBLE);
			adapter.nextButton.setVisibility(View.INVISIBLE);
		} else {
			adapter.prevButton.setVisibility(View.INVISIBLE);
		}

		// only offer the next button when a later page exists
		if (((position + 1) % 5 == 0) && (page < adapter.getCount() - 1)) {
			adapter.nextButton.setVisibility(View.VISIBLE);
			adapter.prevButton.setVisibility(View.INVISIBLE);
		} else {
			adapter.nextButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
