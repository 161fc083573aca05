/*
 * Adapter for recipe steps, each a String array. When the first element equals "tips", the row
 * uses a tip layout showing element 1. Otherwise element 0 is the step image address, loaded
 * through ImageLoader, and element 1 is the step text, shown with a one-based step number. A new
 * view is inflated on every call.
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

import java.util.List;

public class StepListAdapter extends BaseListAdapter {
	/**
	 * Context对象
	 */
	private Context context;

	/**
	 * 要填充的数据集合
	 */
	private List steps;

	private LayoutInflater inflater;

	private Drawable defaultImage;

	public StepListAdapter(Context context, List steps) {
		super(steps);
		this.context = context;
		this.steps = steps;
		inflater = LayoutInflater.from(this.context);
		defaultImage = this.context.getResources().getDrawable(R.drawable.default_img);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String[] items = (String[]) steps.get(position);
		View v = null;
		if (items[0].equals("tips")) {
				v = inflater.inflate(R.layout.recipe_step_tip_layout, null);
				TextView tv = (TextView) v
						.findViewById(R.id.recipe_step_tips);
				tv.setText(items[1]);
			} else {
				v = inflater.inflate(R.layout.recipe_step_lv_item, null);
				TextView stepNo = (TextView) v.findViewById(R.id.step_no);
				ImageView stepImg = (ImageView) v.findViewById(R.id.step_img);
				TextView stepCon = (TextView) v
						.findViewById(R.id.step_context);
				// With more than 10 rows, numbers for the first 10 positions get a trailing space:
				// position 0 of 12 shows "1 ", position 10 shows "11". The number comes from
				// position, so any tip rows are counted too.
				if (getCount() > 10 && position < 10) {
					stepNo.setText((position + 1) + " ");
				} else {
					stepNo.setText((position + 1) + "");
				}
				// The same placeholder is passed for both drawable arguments.
				ImageLoader.Instance.display(items[0], stepImg, defaultImage, defaultImage, null);
				stepCon.setText(items[1]);
			}
		return v;
	}
}
