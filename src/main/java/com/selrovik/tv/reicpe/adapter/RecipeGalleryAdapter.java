/*
 * Gallery adapter that builds one view per image id up front and cycles through them. The
 * constructor decodes each drawable resource and inflates an item with the bitmap and a numbered
 * title. Each item is sized to fixed pixel dimensions and stored in views. getCount reports
 * Integer.MAX_VALUE, and getView maps any position onto the stored views by modulo. The same view
 * instance is therefore returned for positions that differ by a multiple of the image count.
 */
package com.selrovik.tv.reicpe.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.tv.recipe.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RecipeGalleryAdapter extends BaseAdapter {

	private Context context;

	/** 图片 Id */
	private int[] imageIds;

	private String[] titles;

	private View[] views;

	private LayoutInflater inflater;

	private int itemWidth;

	private int itemHeight;

	private List viewRefs = new ArrayList(); 
	
	public RecipeGalleryAdapter(Context context, int[] imageIds,
			String[] titles) {
		this.context = context;
		this.imageIds = imageIds;
		this.titles = titles;
		// One slot per image id; titles must have at least as many entries, since buildViews
		// indexes it by the same counter.
		views = new View[imageIds.length];
		inflater = LayoutInflater.from(this.context);
		itemWidth = this.context.getResources().getDimensionPixelSize(
				R.dimen.dip_230);
		itemHeight = this.context.getResources().getDimensionPixelSize(
				R.dimen.dip_200);
		buildViews();
	}

	private boolean buildViews() {
		int i = 0;
		for (int id : imageIds) {
			Bitmap b = BitmapFactory.decodeResource(context.getResources(), id);
			View view = inflater.inflate(R.layout.cate_recipe_item, null);
			// The tag holds the item's zero-based index within imageIds.
			view.setTag(i);
			ImageView iv = (ImageView) view.findViewById(R.id.cover);
			TextView tv = (TextView) view.findViewById(R.id.title);
			// Titles are numbered from 1: index 0 with title "Soup" shows "1.Soup".
			tv.setText(String.valueOf((i + 1)) + "."+ titles[i]);
			iv.setImageBitmap(b);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			Gallery.LayoutParams lp = new Gallery.LayoutParams(itemWidth,
					itemHeight);
			view.setLayoutParams(lp);
			views[i] = view;
			++i;
		}
		return true;
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Shifts a negative position by one cycle: with 4 images, -1 becomes 3, and 3 % 4 = 3.
		if(position < 0) {
			position += imageIds.length;
		}
		int i = position % imageIds.length;
		View view = views[i];
		viewRefs.add(new WeakReference(view));
		return view;
	}

}
