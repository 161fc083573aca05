/*
 * Tests for the favourites screen and FavoriteDao. Most tests fill the database through store and
 * then start FavoriteActivity, whose pages list holds one ArrayList of SkillHeader per grid page.
 * The tests check paging, thumbnail covers, the empty view, deleting after a confirmation dialog,
 * and reloading on return. The last test uses the DAO directly for ordering, lookup, counting and
 * removal.
 */
package com.selrovik.tv.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.selrovik.tv.recipe.database.FavoriteDao;
import com.selrovik.tv.reicpe.data.SkillHeader;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    /**
     * Adds count favourites with ids 1001 upward, titles 菜谱1 upward and covers under
     * img/recipe/l/, then closes the DAO so the activity opens its own connection.
     */
    private static void store(int count) {
        FavoriteDao dao = new FavoriteDao(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= count; i++) {
            SkillHeader header = new SkillHeader();
            header.setRecipeId(1000 + i);
            header.setTitle("菜谱" + i);
            header.setCover("img/recipe/l/" + (1000 + i) + ".png");
            dao.addFavorite(header);
        }
        dao.close();
    }

    /**
     * Returns the first entry of the given page; pages holds raw ArrayLists, so both casts are
     * needed.
     */
    private static SkillHeader first(FavoriteActivity activity, int page) {
        return (SkillHeader) ((ArrayList) activity.pages.get(page)).get(0);
    }

    @Test
    public void favouritesShowInPagesOfTenWithThumbnailsAndOpenTheirDetail() {
        // 25 stored rows split into pages of ten give 3 pages with 5 on the last. The newest row
        // comes first, and its cover has been turned from the l path into the g_75 thumbnail path.
        store(25);
        FavoriteActivity activity = AppHost.start(FavoriteActivity.class, null);
        assertEquals(3, activity.pages.size());
        assertEquals(5, ((ArrayList) activity.pages.get(2)).size());
        assertEquals("菜谱25", first(activity, 0).getTitle());
        assertEquals("img/recipe/g_75/1025.png", first(activity, 0).getCover());
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        assertEquals("提示：收藏最多保存30道菜谱，选中菜谱长按可删除", ((TextView) activity.findViewById(R.id.tips)).getText().toString());

        GridView page = (GridView) activity.pager.getChildAt(0);
        // The clicked item is read from the adapter before the click, so the recipeId check
        // compares against what the grid actually holds.
        SkillHeader clicked = (SkillHeader) page.getAdapter().getItem(1);
        page.performItemClick(null, 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(clicked.getRecipeId(), detail.getIntExtra("recipeId", 0));
        assertEquals(3, detail.getIntExtra("index", 0));
    }

    @Test
    public void noFavouritesShowsTheEmptyText() {
        // With nothing stored there are no pages, and the empty layout's second child holds the
        // favo_empty text.
        FavoriteActivity activity = AppHost.start(FavoriteActivity.class, null);
        assertEquals(0, activity.pages.size());
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(activity.getString(R.string.favo_empty), ((TextView) activity.emptyLayout.getChildAt(1)).getText().toString());
    }

    @Test
    public void aLongPressDeletesAfterConfirmingAndReloadsThePages() {
        // 11 rows give 2 pages (10 + 1); removing one after the confirmation leaves exactly 10,
        // which fit on a single page.
        store(11);
        FavoriteActivity activity = AppHost.start(FavoriteActivity.class, null);
        assertEquals(2, activity.pages.size());
        GridView page = (GridView) activity.pager.getChildAt(0);
        SkillHeader removed = (SkillHeader) page.getAdapter().getItem(0);
        // The long-click listener is called directly with a null view, for position 0 on the first
        // page.
        page.getOnItemLongClickListener().onItemLongClick(page, null, 0, 0);
        assertEquals(activity.getString(R.string.delete_tip),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the delete and the page reload finish before the pages are counted.
        AppHost.settle();

        assertEquals(1, activity.pages.size());
        assertEquals(10, ((ArrayList) activity.pages.get(0)).size());
        FavoriteDao dao = new FavoriteDao(activity);
        assertNull(dao.getFavorite(removed.getRecipeId()));
        assertEquals(10, dao.getFavoriteCount());
        dao.close();
    }

    @Test
    public void comingBackAfterAnAddReloadsTheList() throws Exception {
        AppHost.useStub();
        // The controller is kept so the same activity instance can be stopped and later restarted;
        // this shows that the list reloads on return, not only on create.
        ActivityController<FavoriteActivity> controller = Robolectric.buildActivity(FavoriteActivity.class).setup();
        FavoriteActivity activity = controller.get();
        assertEquals(0, activity.pages.size());
        controller.pause().stop();

        // The favourite is added through the real detail screen against the stub, the way a user
        // would add it while the list screen is stopped.
        RecipeDetailActivity detail = RecipeDetailActivityTest.detail(1011, "红烧肉");
        detail.findViewById(R.id.favorite_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();

        controller.restart().resume();
        assertEquals(1, activity.pages.size());
        assertEquals("红烧肉", first(activity, 0).getTitle());
        // endsWith is used because the stored cover carries the stub's address in front of the
        // g_75 path.
        assertTrue(first(activity, 0).getCover().endsWith("/img/recipe/g_75/1011.png"));
    }

    @Test
    public void theDaoListsNewestFirstFindsCountsAndRemoves() {
        store(12);
        FavoriteDao dao = new FavoriteDao(RuntimeEnvironment.getApplication());
        // With 12 stored, newest first, this call returns only the two oldest rows, 1002 then
        // 1001.
        ArrayList page = dao.getFavorites(10, 10);
        assertEquals(2, page.size());
        assertEquals(1002, ((SkillHeader) page.get(0)).getRecipeId());
        assertEquals(1001, ((SkillHeader) page.get(1)).getRecipeId());
        assertEquals("img/recipe/l/1005.png", dao.getFavorite(1005).getCover());
        assertEquals(12, dao.getFavoriteCount());
        // removeFavorite reports true only when a row was deleted, so a second call for the same
        // id returns false and leaves the count at 11.
        assertTrue(dao.removeFavorite(1005));
        assertFalse(dao.isFavorite(1005));
        assertFalse(dao.removeFavorite(1005));
        assertEquals(11, dao.getFavoriteCount());
        dao.close();
    }
}
