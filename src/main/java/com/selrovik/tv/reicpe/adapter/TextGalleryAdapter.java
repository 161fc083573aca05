/*
 * Shows each TextItem in the list as a line of text in a gallery. It reuses a recycled view when
 * one is given and inflates text_gallery_item otherwise. Only the item's text is shown, not its
 * id.
 */
package com.selrovik.tv.reicpe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.common.adapter.BaseListAdapter;
import com.selrovik.tv.recipe.R;
import com.selrovik.tv.reicpe.data.TextItem;

import java.util.ArrayList;

public class TextGalleryAdapter extends BaseListAdapter {
    private Context context = null;
    private ArrayList items = null;
    private LayoutInflater inflater = null;

    public TextGalleryAdapter(Context context, ArrayList items) {
        super(items);
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        // The layout root must be a TextView and every element a TextItem, or the casts throw
        // ClassCastException.
        if (convertView == null)
            itemView = this.inflater.inflate(R.layout.text_gallery_item, null);
        else
            itemView = convertView;
        ((TextView) itemView).setText((((TextItem) this.items.get(position)).getText()));
        return itemView;
    }
}
