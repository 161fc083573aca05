/*
 * When a page's skill grid loses focus, this resets the cell held in the adapter's shared
 * selectedView to the unchecked look: a green triangle with white text. Gaining focus changes
 * nothing.
 */
package com.selrovik.tv.reicpe.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.selrovik.tv.recipe.R;

class SkillFocusListener implements View.OnFocusChangeListener {

    final SkillPagerAdapter pager;

    SkillFocusListener(final SkillPagerAdapter skillPagerAdapter) {
        this.pager = skillPagerAdapter;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // selectedView is left set after the reset, so the next selection resets this same
            // cell again before highlighting its own.
            if (this.pager.selectedView != null) {
                this.pager.selectedView.setBackgroundResource(R.color.recipe_unckeck);
                TextView tv1 = (TextView) this.pager.selectedView.findViewById(R.id.skill_gridview_triangle_item_tv);
                tv1.setBackgroundResource(R.drawable.green_triangle);
                tv1.setTextColor(Color.WHITE);
            }
        }
    }
}
