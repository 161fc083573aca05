/*
 * Adapter base that maps positions straight onto the given List: the count is its size, each item
 * is its element, and each item's id is its position, so ids shift whenever the list is reordered.
 */
package com.selrovik.common.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over a list: subclasses only write getView. The list is read live, so changes to it
 * show after notifyDataSetChanged.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	private List items;

	public BaseListAdapter(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
