/*
 * Reacts to page changes in the search result pager. When the user moves forward near the end of
 * the loaded pages, it asks the activity for the next batch. On every change it rewrites the page
 * tip with the current page number in red. It reads and writes the activity's paging fields
 * directly and shares the loading flag with SearchResultHandler, which clears it when a batch
 * arrives.
 */
package com.selrovik.tv.recipe;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

class SearchPageListener implements ViewPager.OnPageChangeListener {
	
	final SearchResultActivity resultActivity;
	
	SearchPageListener(SearchResultActivity activity) {
		resultActivity = activity;
	}
	
	@Override
	public void onPageSelected(int position) {
		// Asks for more only on a forward move, while the server has pages left, once the previous
		// page lies within the last four loaded pages, and while no request is running. For
		// example, with 5 of 12 pages loaded, moving from index 2 to 3 requests (2 > 1), but
		// moving from 1 to 2 does not.
		if(resultActivity.currentPage < position &&
		   resultActivity.loadedPages < resultActivity.totalPages &&
		   resultActivity.currentPage > resultActivity.loadedPages - 4 &&
		   !resultActivity.loading ) {
			// Set before the request so that further swipes do not start a second one while this
			// one runs.
			resultActivity.loading = true;
			
			resultActivity.requestPage();
		} 
		
		//update tips content & color
		resultActivity.currentPage = position;
		final int page = resultActivity.currentPage + 1;	
		final String pageformat = resultActivity.getString(R.string.page_tip, page, resultActivity.totalPages);
		
		final Spannable spannable = new SpannableString(pageformat);
		final int pageLen = Integer.toString(page).length();
		// Colours the page-number digits, taking the formatted tip to have them starting at offset
		// 3. For page 12, pageLen is 2 and the span covers offsets 3 up to 5.
		spannable.setSpan(new ForegroundColorSpan(Color.RED), 3, 3 + pageLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		
		resultActivity.pageTipsTv.setText(spannable);		
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

}
