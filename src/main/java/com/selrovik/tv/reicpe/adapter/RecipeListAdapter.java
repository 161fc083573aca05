/*
 * List adapter for SkillHeader items that uses the same recipe_item layout as RecipeItemAdapter to
 * show a cover image and title, but accepts any List. Recycled rows are reused, and both fields
 * are set again on every call.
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

import java.util.List;

public class RecipeListAdapter extends BaseListAdapter {
	/**
	 * 上下文环境
	 */
	private Context context;

	/**
	 * 要显示的数据集合
	 */
	private List recipes;

	/**
	 * LayoutInflater对象
	 */
	private LayoutInflater inflater;

	/**
	 * 默认显示的图片
	 */
	private Drawable defaultImage;

	public RecipeListAdapter(Context context, List data) {
		super(data);
		this.context = context;
		// Kept by reference, so changes to the caller's list appear after notifyDataSetChanged.
		this.recipes = data;
		inflater = LayoutInflater.from(this.context);
		defaultImage = context.getResources().getDrawable(R.drawable.default_img);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The item is read before any view work, so an out-of-range position throws before
		// inflation.
		SkillHeader sh = (SkillHeader) recipes.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.recipe_item, null);
		}
		ImageView cover = (ImageView) convertView.findViewById(R.id.cover);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		// The image address is taken from getCover. defaultImage is passed for both drawable
		// arguments.
		ImageLoader.Instance.display(sh.getCover(), cover,defaultImage, defaultImage, null);
		title.setText(sh.getTitle());
		return convertView;
	}
}
