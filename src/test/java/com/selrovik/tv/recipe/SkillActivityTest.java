package com.selrovik.tv.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.tv.reicpe.data.KitchenSkillData;
import com.seltezo.catalog.KitchenSkillCatalog;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkillActivityTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void fourTabsPageTheirTipsByFourWithIconsFromAssetsAndAClickOpensTheTip() {
        SkillActivity activity = AppHost.start(SkillActivity.class, null);
        int[] pagers = {R.id.skill_raw_pager, R.id.skill_appliance_pager, R.id.skill_skill_pager, R.id.skill_clean_pager};
        int[] pages = {5, 3, 4, 4};
        for (int i = 0; i < 4; i++) {
            assertEquals(pages[i], ((ViewPager) activity.findViewById(pagers[i])).getAdapter().getCount());
        }

        activity.findViewById(R.id.apc_btn).performClick();
        assertEquals(1, activity.flipper.getDisplayedChild());
        assertTrue(activity.applianceBtn.isPressed());
        assertFalse(activity.rawBtn.isPressed());
        activity.findViewById(R.id.raw_btn).performClick();
        assertEquals(0, activity.flipper.getDisplayedChild());

        ViewPager raw = (ViewPager) activity.findViewById(R.id.skill_raw_pager);
        raw.setCurrentItem(1);
        AppHost.settle();
        GridView grid = null;
        for (int i = 0; i < raw.getChildCount(); i++) {
            if (text(raw.getChildAt(i), R.id.page_tip).equals("当前第2页，共5页")) {
                grid = (GridView) raw.getChildAt(i).findViewById(R.id.skill_gridview);
            }
        }
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("调味料小贴士", text(cell, R.id.skill_gridview_item_tv));
        assertEquals(" 6", text(cell, R.id.skill_gridview_triangle_item_tv));
        assertNotNull(((BitmapDrawable) ((ImageView) cell.findViewById(R.id.skill_gridview_item_iv)).getDrawable()).getBitmap());

        grid.getOnItemSelectedListener().onItemSelected(grid, cell, 0, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.left_img).getVisibility());
        assertEquals(activity.getResources().getColor(R.color.recipe_check), ((ColorDrawable) cell.getBackground()).getColor());
        grid.getOnItemSelectedListener().onItemSelected(grid, cell, 3, 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.right_img).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.left_img).getVisibility());

        grid.performItemClick(null, 1, 1);
        Intent tip = shadowOf(activity).getNextStartedActivity();
        assertEquals(SkillDetailActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals(5, tip.getIntExtra("position", 0));
        assertEquals(18, tip.getExtras().getParcelableArrayList("sk_list").size());
    }

    private static SkillDetailActivity tip(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillDetailActivity.class);
        intent.putParcelableArrayListExtra("sk_list", KitchenSkillCatalog.getAppliances()).putExtra("position", position);
        return AppHost.start(SkillDetailActivity.class, intent);
    }

    @Test
    public void aTipShowsItsTitleAndTextFromAssetsAndWalksItsTabsList() {
        SkillDetailActivity activity = tip(1);
        assertEquals("一般厨具的使用和保养", activity.titleTv.getText().toString());
        assertTrue(activity.bodyTv.getText().toString().startsWith("铁锅用后擦干"));

        activity.previousBtn.performClick();
        assertEquals("厨具的分类和选择", activity.titleTv.getText().toString());
        assertTrue(activity.bodyTv.getText().toString().startsWith("厨具大致分为"));
        activity.previousBtn.performClick();
        assertFalse(activity.previousBtn.isEnabled());
        assertEquals(0, activity.position);

        activity.nextBtn.performClick();
        assertTrue(activity.previousBtn.isEnabled());
        assertEquals(1, activity.position);

        activity.bodyTv.setText(new String(new char[100]).replace("\0", "汤\n"));
        AppHost.settle();
        activity.bodyScroll.requestFocus();
        activity.bodyScroll.scrollTo(0, 400);
        activity.bodyScroll.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(View.VISIBLE, activity.upImg.getVisibility());

        activity = tip(10);
        assertEquals("巧用厨房小工具", activity.titleTv.getText().toString());
        activity.nextBtn.performClick();
        assertFalse(activity.nextBtn.isEnabled());
        assertEquals(10, activity.position);
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyTipHasItsIconAndTextInAssets() throws Exception {
        ArrayList all = new ArrayList();
        all.addAll(KitchenSkillCatalog.getRawMaterials());
        all.addAll(KitchenSkillCatalog.getAppliances());
        all.addAll(KitchenSkillCatalog.getSkills());
        all.addAll(KitchenSkillCatalog.getCleanTips());
        assertEquals(59, all.size());
        for (Object item : all) {
            String key = ((KitchenSkillData) item).getContentName();
            RuntimeEnvironment.getApplication().getAssets().open(key + ".jpg").close();
            RuntimeEnvironment.getApplication().getAssets().open(key + ".txt").close();
        }
    }
}
