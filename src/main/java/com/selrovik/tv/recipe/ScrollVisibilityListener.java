/*
 * Scroll callback that keeps a list's up and down arrow images in RecipeDetailActivity matched to
 * the list's position. Each instance serves the one list chosen at construction, and every
 * onScroll call recomputes both arrows from the visible range alone.
 */
package com.selrovik.tv.recipe;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows or hides the up and down arrow images for the steps list (isStepList true) or the
 * comments list.
 */
class ScrollVisibilityListener implements AbsListView.OnScrollListener {

    final RecipeDetailActivity activity;
    private boolean isStepList;

    public ScrollVisibilityListener(RecipeDetailActivity activity, boolean isStepList){
        this.activity = activity;
        this.isStepList = isStepList;
    }

    /**
     * Scroll state changes are ignored; visibility depends only on the positions passed to
     * onScroll.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(this.isStepList) {
            // The up arrow shows whenever at least one row has scrolled off the top.
            if ( firstVisibleItem > 0 ) {
                activity.stepUpImage.setVisibility(View.VISIBLE);
            }
            else {
                activity.stepUpImage.setVisibility(View.INVISIBLE);
            }

            // The down arrow hides once the window reaches the end: with 10 items and 4 visible, a
            // first item of 6 gives 6 == 10 - 4. With 3 items and all 3 visible, 0 == 0, so both
            // arrows stay hidden.
            if ( firstVisibleItem == totalItemCount - visibleItemCount ) {
                activity.stepDownImage.setVisibility(View.INVISIBLE);
            }
            else {
                activity.stepDownImage.setVisibility(View.VISIBLE);
            }
        }
        else {
            if ( firstVisibleItem > 0 ) {
                activity.commentUpImage.setVisibility(View.VISIBLE);
            }
            else {
                activity.commentUpImage.setVisibility(View.INVISIBLE);
            }

            if ( firstVisibleItem == totalItemCount - visibleItemCount ) {
                activity.commentDownImage.setVisibility(View.INVISIBLE);
            }
            else {
                activity.commentDownImage.setVisibility(View.VISIBLE);
            }
        }

    }
}
