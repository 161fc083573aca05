/*
 * Spreads a skill list across a ViewPager, one grid per page. Each entry of pages is an ArrayList
 * of skills. instantiateItem inflates a grid layout, writes a colored page tip and binds that
 * page's skills through a grid adapter. It also attaches selection, focus and click listeners that
 * share this adapter's context, arrows, skillList and selectedView. The returned page view is
 * itself the key object, which isViewFromObject and destroyItem rely on.
 */
package com.selrovik.tv.reicpe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.tv.recipe.R;

import java.util.ArrayList;
import java.util.List;

public class SkillPagerAdapter extends PagerAdapter {

    Context context;
    private List pages;
    private LayoutInflater inflater;
    ImageView prevArrow, nextArrow;
    ArrayList skillList;
    /**
     * The highlighted cell across all pages; it is null until the first selection.
     */
    View selectedView;

    public SkillPagerAdapter(Context context, List pages,
                             ArrayList skillList, ImageView prevArrow, ImageView nextArrow) {
        this.context = context;
        this.pages = pages;
        this.inflater = LayoutInflater.from(context);
        this.prevArrow = prevArrow;
        this.nextArrow = nextArrow;
        this.skillList = skillList;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        View skillPage = inflater.inflate(R.layout.skill_gridview, null);
        ((ViewPager) container).addView(skillPage, 0);
        GridView skillGridView = (GridView) skillPage.findViewById(R.id.skill_gridview);
        TextView pageTipView = (TextView) skillPage.findViewById(R.id.page_tip);
        // The tip gets the 1-based page number and the page total; position 1 of 3 pages fills in
        // 2 and 3.
        String tip = String.format(context.getString(R.string.page_tip), position + 1, getCount());
        // The span ends after the page number's digits, so page 12 colors offsets 3 and 4.
        SpannableString sub = new SpannableString(tip);
        // highlights the displayed page number, which starts at offset 3 of the tip
        sub.setSpan(new ForegroundColorSpan(Color.rgb(0xec, 0x84, 0x41)), 3, 3 + (position + 1 + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pageTipView.setText(sub);
        ArrayList skills = (ArrayList) pages.get(position);
        SkillGridAdapter adapter = new SkillGridAdapter(context, skills, position);
        skillGridView.setAdapter(adapter);
        // Each listener gets this page's position so it can work out list-wide indices and arrow
        // visibility.
        skillGridView.setOnItemSelectedListener(new SkillItemSelectedListener(this, position));
        skillGridView.setOnFocusChangeListener(new SkillFocusListener(this));
        skillGridView.setOnItemClickListener(new SkillItemClickListener(this, position));
        skillGridView.setSelected(true);
        skillGridView.setSelection(0);
        // The view at index 0 is skillPage, since it was just added at index 0.
        return ((ViewPager) container).getChildAt(0);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Nothing is saved, which matches restoreState ignoring its input.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void finishUpdate(View container) {
    }
}
