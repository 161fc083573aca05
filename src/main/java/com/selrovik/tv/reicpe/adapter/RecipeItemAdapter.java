/*
 * Grid adapter for SkillHeader recipes that shows each item's title and a cover image loaded
 * through ImageLoader. SearchResultViewPagerAdapter creates one per page over that page's list.
 * The delete and click listeners read the same list, so changes made through them show after
 * notifyDataSetChanged.
 */
package com.selrovik.tv.reicpe.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.adapter.BaseListAdapter;
import com.selrovik.util.ImageLoader;
import com.selrovik.tv.recipe.R;
import com.selrovik.tv.reicpe.data.SkillHeader;

import java.util.ArrayList;

public class RecipeItemAdapter extends BaseListAdapter {

	private ArrayList recipes;

	private LayoutInflater inflater = null;

	private Context context;
	
	private Drawable defaultImage;

	public RecipeItemAdapter(Context context, ArrayList recipes) {
		super(recipes);
		this.recipes = recipes;
		inflater = LayoutInflater.from(context);
		this.context = context;
		// The placeholder is loaded once and shared by every cell.
		defaultImage = context.getResources().getDrawable(R.drawable.default_img);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A layout is inflated only when no recycled view is supplied; otherwise the title and
		// cover are set again on the recycled view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.recipe_item, null);
		}
		SkillHeader sh = (SkillHeader) recipes.get(position);
		TextView tv = (TextView) convertView.findViewById(R.id.title);
		ImageView cover = (ImageView) convertView.findViewById(R.id.cover);
		tv.setText(sh.getTitle());
		// The image address is taken from getCover, with defaultImage passed for both drawable
		// arguments.
		ImageLoader.Instance.display(sh.getCover(), cover, defaultImage, defaultImage, null);
		return convertView;
	}

}
