/*
 * Pages the favorites list in a ViewPager. Each page is a grid inflated from
 * search_result_gridview and shows one sublist of pages. Each grid gets listeners for selection
 * (arrows), click (open detail) and long press (delete). The adapter holds the context and arrow
 * views those listeners read, and the page count is always pages.size().
 */
package com.selrovik.tv.recipe;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrovik.tv.reicpe.adapter.RecipeItemAdapter;

import java.util.ArrayList;

class FavoritePagerAdapter extends PagerAdapter {
    final FavoriteActivity favoriteActivity;
    Context context;
    /**
     * Each element is the ArrayList of favorites for one page. That same list object is handed to
     * the page's adapter and listeners.
     */
    ArrayList pages;
    private LayoutInflater inflater = null;
    ImageView prevArrow;
    ImageView nextArrow;
    private LinearLayout indicator;

    public FavoritePagerAdapter(FavoriteActivity favoriteActivity, Context context, ArrayList pages, ImageView prevArrow, ImageView nextArrow, LinearLayout indicator) {
        super();
        this.favoriteActivity = favoriteActivity;
        this.context = context;
        this.pages = pages;
        inflater = LayoutInflater.from(context);
        this.prevArrow = prevArrow;
        this.nextArrow = nextArrow;
        this.indicator = indicator;
    }

    @Override
    public void destroyItem(View view, int pos, Object obj) {
        ((ViewPager) view).removeView((View) obj);
    }
    
    @Override
    public void finishUpdate(View view) {
    }

    @SuppressWarnings("unchecked")
	@Override
    public Object instantiateItem(View view, int pos) {
        // The layout is inflated with a null parent, and its root must be a GridView because it is
        // cast just below.
        View curView = inflater.inflate(R.layout.search_result_gridview, null);
        ((ViewPager) view).addView(curView, 0);
        GridView grid = (GridView) curView;
        ArrayList items = (ArrayList) pages.get(pos);
        
        RecipeItemAdapter adapter = new RecipeItemAdapter(context, items);
        grid.setAdapter(adapter);
        grid.setOnItemSelectedListener(new FavoritePageSelectedListener(this, pos));
        grid.setOnItemClickListener(new FavoriteItemClickListener(this, items));
        // items and adapter are passed along so a confirmed deletion edits this page's list and
        // refreshes this grid.
        grid.setOnItemLongClickListener(new FavoriteItemLongClickListener(this, items, adapter));
        // The new view was added at index 0, so getChildAt(0) returns it. That view is the object
        // isViewFromObject compares and destroyItem removes.
        return ((ViewPager) view).getChildAt(0);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // An identity match works because instantiateItem returns the page view itself.
        return view == obj;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classloader) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, and restoreState ignores its input, so page state is not carried
        // across a save and restore.
        return null;
    }

    @Override
    public void startUpdate(View view) {
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
