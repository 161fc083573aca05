/*
 * Shows each list element as a line of text in a gallery. It reuses a recycled view when one is
 * passed in and inflates text_gallery_item otherwise.
 */
package com.selrovik.tv.reicpe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.common.adapter.BaseListAdapter;
import com.selrovik.tv.recipe.R;

import java.util.ArrayList;

public class StringGalleryAdapter extends BaseListAdapter {
    private Context context = null;
    private ArrayList items = null;
    private LayoutInflater inflater = null;

    public StringGalleryAdapter(Context context, ArrayList items) {
        super(items);
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        // The inflated root is cast straight to TextView and each element to CharSequence, so any
        // other type throws ClassCastException.
        if (convertView == null)
            itemView = this.inflater.inflate(R.layout.text_gallery_item, null);
        else
            itemView = convertView;
        ((TextView) itemView).setText(((CharSequence) this.items.get(position)));
        return itemView;
    }
}
