/*
 * Adapter for an ingredient list in which each item is a String array. Rows whose first element
 * equals one of the two header labels tested in getView use a header layout showing that label.
 * All other rows use an item layout showing the name from element 0 and the amount from element 1.
 */
package com.selrovik.tv.recipe.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.common.adapter.BaseListAdapter;
import com.selrovik.tv.recipe.R;

import java.util.List;

/**
 * 描述信息: 食材清单对应的adpater
 * 
 */
public class StuffListAdapter extends BaseListAdapter {
	/**
	 * 上下文环境
	 */
	private Context context;

	/**
	 * 要填充的数据集合
	 */
	private List stuffs;

	/**
	 * LayoutInflater对象
	 */
	private LayoutInflater inflater;

	public StuffListAdapter(Context context, List stuffs) {
		super(stuffs);
		this.context = context;
		this.stuffs = stuffs;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String[] items = (String[]) stuffs.get(position);
		View v = null;
		// Header rows read only element 0, while other rows need at least two elements.
		// convertView is not reused; a new view is inflated on every call.
		if (items[0].equals("主料：") || items[0].equals("辅料：")) {
			v = inflater.inflate(R.layout.stuff_lv_head, null);
			TextView headTv = (TextView) v.findViewById(R.id.stuff_head_tv);
			headTv.setText(items[0]);
		} else {
			v = inflater.inflate(R.layout.stuff_item, null);
			TextView stuff = (TextView) v.findViewById(R.id.stuff_name);
			TextView weight = (TextView) v.findViewById(R.id.stuff_weight);
			stuff.setText(items[0]);
			weight.setText(items[1]);
		}
		return v;
	}

}
