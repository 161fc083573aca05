/*
 * Pager adapter in which each page is an ArrayList of recipe items shown in a GridView.
 * instantiateItem inflates the grid, binds a RecipeItemAdapter over the page's list, and attaches
 * selection and click listeners. It also attaches a long-click listener when the context is a
 * FavoriteActivity. The package-private context and arrow fields are read directly by those
 * listeners, and PageSelectedListener toggles the arrows.
 */
package com.selrovik.tv.reicpe.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.selrovik.tv.recipe.FavoriteActivity;
import com.selrovik.tv.recipe.R;

import java.util.ArrayList;

public class SearchResultViewPagerAdapter extends PagerAdapter {
	private LayoutInflater inflater = null;

	Context context;

	private ArrayList pages;

	ImageView prevButton;
	
	ImageView nextButton;
	
	public SearchResultViewPagerAdapter(Context context, ArrayList pages, ImageView prevButton, ImageView nextButton) {
		this.context = context;
		this.pages = pages;
		inflater = LayoutInflater.from(context);
		this.prevButton = prevButton;
		this.nextButton = nextButton;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View container, final int page) {
		View view = inflater.inflate(R.layout.search_result_gridview, null);
		((ViewPager) container).addView(view, 0);
		GridView gv = (GridView) view;
		ArrayList data = (ArrayList) pages.get(page);
		RecipeItemAdapter rad = new RecipeItemAdapter(context, data);
		gv.setAdapter(rad);
		// Each listener receives this page's index or list, fixed for the life of the grid.
		gv.setOnItemSelectedListener(new PageSelectedListener(this,page));
		gv.setOnItemClickListener(new ResultItemClickListener(this,data));
		if(context instanceof FavoriteActivity) {
			gv.setOnItemLongClickListener(new ResultItemLongClickListener(this, data, rad));
		}
		return ((ViewPager) container).getChildAt(0);
	}

	
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		// Returning null saves no pager state, and restoreState ignores whatever it is given.
		return null;
	}

	@Override
	public void startUpdate(View view) {
	}

	@Override
	public void finishUpdate(View view) {
	}

	@Override
	public void restoreState(Parcelable p, ClassLoader c) {
	}

}
