/*
 * Opens the skill detail screen when a grid cell is clicked. It hands over the adapter's whole
 * skill list, not just this page's items, along with the clicked skill's index in that list.
 */
package com.selrovik.tv.reicpe.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.ActivityUtils;
import com.selrovik.tv.recipe.SkillDetailActivity;

class SkillItemClickListener implements AdapterView.OnItemClickListener {

    private final int pageIndex;
    final SkillPagerAdapter pager;

    SkillItemClickListener(final SkillPagerAdapter skillPagerAdapter,
                           int pageIndex) {
        this.pager = skillPagerAdapter;
        this.pageIndex = pageIndex;
    }

    /**
     * The index turns a cell on this page into an index in the whole list; pageIndex 2 and
     * position 1 give 2 * 4 + 1 = 9.
     */
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("sk_list", this.pager.skillList);
        // each page shows four skills
        bundle.putInt("position", pageIndex * 4 + position);
        ActivityUtils.startActivity(this.pager.context, SkillDetailActivity.class, false, bundle);
    }
}
