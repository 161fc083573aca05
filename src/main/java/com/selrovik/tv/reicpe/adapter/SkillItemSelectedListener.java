/*
 * Updates the arrow hints and moves the highlight when a cell in one page's grid is selected. Each
 * page's grid gets its own instance holding its pageIndex, while the arrows and selectedView live
 * in the shared adapter.
 */
package com.selrovik.tv.reicpe.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selrovik.tv.recipe.R;

class SkillItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private final int pageIndex;
    final SkillPagerAdapter pager;

    SkillItemSelectedListener(SkillPagerAdapter skillPagerAdapter, int pageIndex) {
        this.pager = skillPagerAdapter;
        this.pageIndex = pageIndex;
    }

    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // On page 2 of 3 (pageIndex 1), position 0 shows only the back arrow, while positions 1
        // and 2 hide both arrows.
        if (position % 4 == 0 && pageIndex > 0) {
            this.pager.prevArrow.setVisibility(View.VISIBLE);
            this.pager.nextArrow.setVisibility(View.INVISIBLE);
        } else {
            this.pager.prevArrow.setVisibility(View.INVISIBLE);
        }

        // Positions 3, 7, 11 and so on, on any page but the last, show only the forward arrow.
        if ((position + 1) % 4 == 0 && pageIndex < this.pager.getCount() - 1) {
            this.pager.nextArrow.setVisibility(View.VISIBLE);
            this.pager.prevArrow.setVisibility(View.INVISIBLE);
        } else {
            this.pager.nextArrow.setVisibility(View.INVISIBLE);
        }

        // With at most one page, this overrides both checks above, leaving the back arrow visible
        // and the forward arrow hidden.
        if (this.pager.getCount() <= 1) {
            this.pager.prevArrow.setVisibility(View.VISIBLE);
            this.pager.nextArrow.setVisibility(View.INVISIBLE);
        }

        // The old cell is reset before the new one is styled, so selecting the same view again
        // still leaves it highlighted.
        if (this.pager.selectedView != null) {
            this.pager.selectedView.setBackgroundResource(R.color.recipe_unckeck);
            TextView tv1 = (TextView) this.pager.selectedView.findViewById(R.id.skill_gridview_triangle_item_tv);
            tv1.setBackgroundResource(R.drawable.green_triangle);
            tv1.setTextColor(Color.WHITE);
        }
        // A null view leaves the old cell reset but still stored as selectedView.
        if (view != null) {
            TextView tv = (TextView) view.findViewById(R.id.skill_gridview_triangle_item_tv);
            view.setBackgroundResource(R.color.recipe_check);
            tv.setBackgroundResource(R.drawable.orange_triangle);
            tv.setTextColor(Color.WHITE);
            this.pager.selectedView = view;
        }
    }

    public void onNothingSelected(AdapterView parent) {

    }
}
