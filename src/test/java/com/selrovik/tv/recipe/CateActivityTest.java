/*
 * Tests for CateActivity against the stub. The first test checks that the gallery's selected
 * category fills the tag grid, that changing the selection reloads it, and that clicking a tag
 * opens SearchResultActivity with that tag's id and word. The second checks that after moving the
 * selection twice, only the selected gallery child keeps the highlight background.
 */
package com.selrovik.tv.recipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CateActivityTest {

    @Test
    public void theSelectedCategoryFillsTheGridAndATagOpensItsSearch() throws Exception {
        AppHost.useStub();
        CateActivity cate = AppHost.start(CateActivity.class, null);
        TextView selected = (TextView) cate.cateGallery.getSelectedView().findViewById(R.id.title);
        assertEquals("4.食材", selected.getText().toString());
        // The counts 32 and then 16 are the tag lists the stub returns for the two selected
        // categories.
        assertEquals(32, cate.cateGridView.getAdapter().getCount());
        assertEquals("猪肉", ((TextView) cate.cateGridView.getAdapter().getView(0, null, cate.cateGridView)).getText().toString());

        cate.cateGallery.setSelection(1006, false);
        // settle lets the new category's request answer before the grid count is read.
        AppHost.settle();
        assertEquals(16, cate.cateGridView.getAdapter().getCount());

        // Only the position and id are passed; the null view is enough because the activity's
        // click handling works from the position.
        cate.cateGridView.performItemClick(null, 3, 3);
        Intent search = shadowOf(cate).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(326, search.getIntExtra("id", 0));
        assertEquals("清热祛火", search.getStringExtra("word"));
    }

    @Test
    public void onlyTheSelectedCategoryStaysHighlightedAfterMovingBack() throws Exception {
        AppHost.useStub();
        CateActivity cate = AppHost.start(CateActivity.class, null);
        cate.cateGallery.setSelection(1005, false);
        AppHost.settle();
        cate.cateGallery.setSelection(1004, false);
        AppHost.settle();
        int highlighted = 0;
        for (int i = 0; i < cate.cateGallery.getChildCount(); i++) {
            View child = cate.cateGallery.getChildAt(i);
            // A child counts as highlighted when its background drawable was created from
            // gridview_select_bg; exactly one must match, and it must be the selected view.
            if (shadowOf(child.getBackground()).getCreatedFromResId() == R.drawable.gridview_select_bg) {
                highlighted++;
                assertEquals(cate.cateGallery.getSelectedView(), child);
            }
        }
        assertEquals(1, highlighted);
    }
}
