/*
 * When a category in the gallery is selected, this highlights that cell and dims the others. It
 * then fills the category grid with that category's recipe list through a new TextGalleryAdapter.
 */
package com.selrovik.tv.recipe;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.tv.reicpe.adapter.TextGalleryAdapter;

import java.util.ArrayList;

class CateSelectedListener implements AdapterView.OnItemSelectedListener {
    final CateActivity cateActivity;

    CateSelectedListener(CateActivity cateActivity) {
        super();
        this.cateActivity = cateActivity;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int pos, long id) {
        // Positions wrap by cateIcons.length, so with 8 icons position 9 loads list 1. The
        // item-click listener uses the same mapping, which keeps the shown list and the clicked
        // list in step.
        int selectedPos = pos % cateActivity.cateIcons.length;

        // 设置当前选中项背景高亮颜色
        for (int i = 0; i < cateActivity.cateGallery.getChildCount(); i++) {
            if (parent.getChildAt(i) != view) {
                parent.getChildAt(i)
                        .setBackgroundResource(R.drawable.gridview_select_off_bg);
            }
        }
        view.setBackgroundResource(R.drawable.gridview_select_bg);

        // 根据品类加载对应的菜谱列表到分类列表中
        ArrayList recipeItems = (ArrayList) cateActivity.cateRecipeLists.get(selectedPos);
        TextGalleryAdapter adapter = new TextGalleryAdapter(cateActivity, recipeItems);
        // A new adapter replaces the grid's contents on every selection change.
        cateActivity.cateGridView.setAdapter(adapter);
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
