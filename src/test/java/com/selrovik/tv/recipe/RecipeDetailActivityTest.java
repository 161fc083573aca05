/*
 * Tests for RecipeDetailActivity against the stub, opened through detail with a recipe id and
 * name. They cover the title, cover image, ingredient list and steps with a trailing tips row,
 * flipping between the pages, an unknown recipe, comments with avatars, empty and failed comment
 * loads, and the favourite button with its confirmation, duplicate and limit alerts.
 * FavoriteActivityTest also calls detail to add a favourite.
 */
package com.selrovik.tv.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.tv.recipe.database.FavoriteDao;
import com.selrovik.tv.reicpe.data.SkillHeader;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RecipeDetailActivityTest {

    /**
     * Runs before and after each test so every test starts with BASE on the stub, and one that
     * redirects it does not leak into the next.
     */
    @Before
    @After
    public void stub() throws Exception {
        AppHost.useStub();
    }

    /**
     * Builds the explicit intent with recipeId, recipeName and index 0, and AppHost.start settles
     * so the detail and comment replies have arrived when it returns.
     */
    static RecipeDetailActivity detail(int recipeId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailActivity.class);
        intent.putExtra("recipeId", recipeId).putExtra("recipeName", name).putExtra("index", 0);
        return AppHost.start(RecipeDetailActivity.class, intent);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Passing a null convertView makes the adapter inflate a fresh row for the given position.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Clicks the latest dialog's button, then settles so any work that the button starts finishes
     * before the checks.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        AppHost.settle();
    }

    @Test
    public void detailShowsTitleCoverIngredientsAndStepsWithTheTipsRow() {
        RecipeDetailActivity activity = detail(1011, "红烧肉");
        assertEquals("红烧肉", text(activity.getWindow().getDecorView(), R.id.title_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stuff_body).getVisibility());
        // The big image no longer being the default placeholder shows that the cover download has
        // replaced it.
        assertNotSame(activity.defaultImage, ((ImageView) activity.findViewById(R.id.recipe_big_img)).getDrawable());

        ListView stuff = (ListView) activity.findViewById(R.id.stuff_lv);
        // 9 rows: the 主料 head at 0, its items from 1, the 辅料 head at 3 and its items after it, so
        // head rows share the list with item rows.
        assertEquals(9, stuff.getAdapter().getCount());
        assertEquals("主料：", text(row(stuff, 0), R.id.stuff_head_tv));
        assertEquals("五花肉", text(row(stuff, 1), R.id.stuff_name));
        assertEquals("500克", text(row(stuff, 1), R.id.stuff_weight));
        assertEquals("辅料：", text(row(stuff, 3), R.id.stuff_head_tv));
        assertEquals("冰糖", text(row(stuff, 4), R.id.stuff_name));

        assertEquals("做法：共有4步", text(activity.getWindow().getDecorView(), R.id.step_head_tip_tv));
        ListView steps = activity.stepList;
        // The heading counts 4 steps, but the list has 5 rows because the last row carries the
        // tips.
        assertEquals(5, steps.getAdapter().getCount());
        assertEquals("1", text(row(steps, 0), R.id.step_no));
        assertEquals("五花肉切块，冷水下锅焯水后捞出。", text(row(steps, 0), R.id.step_context));
        assertEquals("炒糖色要用小火，糖变成枣红色就下锅。", text(row(steps, 4), R.id.recipe_step_tips));
    }

    @Test
    public void stepCommentAndBackButtonsFlipBetweenThePages() {
        RecipeDetailActivity activity = detail(1011, "红烧肉");
        activity.findViewById(R.id.comment_btn).performClick();
        // The flipper pages are 0 for the ingredients, 1 for the steps and 2 for the comments;
        // Back first returns to page 0, and only a second Back finishes the screen.
        assertEquals(2, activity.flipper.getDisplayedChild());
        activity.findViewById(R.id.step_btn).performClick();
        assertEquals(1, activity.flipper.getDisplayedChild());
        assertTrue(activity.stepButton.isPressed());
        activity.findViewById(R.id.back_btn).performClick();
        assertEquals(0, activity.flipper.getDisplayedChild());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownRecipeShowsItsErrorInADialogWhoseOkCloses() {
        // The stub has no recipe 999, so its error text appears in a dialog, and OK finishes the
        // screen.
        RecipeDetailActivity activity = detail(999, "?");
        assertEquals("这道菜谱不存在或已被删除", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void commentsShowUserDateTextAndAvatar() {
        RecipeDetailActivity activity = detail(1011, "红烧肉");
        ListView comments = activity.commentList;
        assertEquals(4, comments.getAdapter().getCount());
        View first = row(comments, 0);
        assertEquals("吃货老王", text(first, R.id.username_tv));
        assertEquals("2012-07-15", text(first, R.id.date_tv));
        assertEquals("红烧肉入口即化，糖色炒得刚刚好。", text(first, R.id.context_tv));
        // Avatars load through the image pool, so the test settles again before it checks that the
        // placeholder was replaced.
        AppHost.settle();
        assertNotSame(activity.defaultImage, ((ImageView) first.findViewById(R.id.avatar_iv)).getDrawable());
    }

    private static String commentEmptyText(RecipeDetailActivity activity) {
        return ((TextView) ((LinearLayout) activity.findViewById(R.id.comment_empty)).getChildAt(1)).getText().toString();
    }

    @Test
    public void noCommentsOrAnUnreadableReplyShowTheirTexts() throws Exception {
        // The stub returns no comments for 1002, which shows comment_empty.
        RecipeDetailActivity activity = detail(1002, "皮蛋瘦肉粥");
        assertEquals(activity.getString(R.string.comment_empty), commentEmptyText(activity));

        // With a closed address the comment area shows network_error, the ingredients area stays
        // visible, and stuffs holds nothing.
        System.setProperty(AppHost.BASE, AppHost.closedAddress() + "/api.php?");
        activity = detail(1011, "红烧肉");
        assertEquals(activity.getString(R.string.network_error), commentEmptyText(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stuff_body).getVisibility());
        assertEquals(0, activity.stuffs.size());
    }

    @Test
    public void aConfirmedFavouriteIsStoredAndItsButtonPressedThenDisabled() {
        RecipeDetailActivity activity = detail(1011, "红烧肉");
        activity.findViewById(R.id.favorite_btn).performClick();
        assertEquals(activity.getString(R.string.true_to_favo), dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.favoriteButton.isPressed());
        // A DPAD_CENTER key-up after the favourite is stored leaves the button disabled.
        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(activity.favoriteButton.isEnabled());

        FavoriteDao dao = new FavoriteDao(activity);
        SkillHeader stored = dao.getFavorite(1011);
        dao.close();
        assertEquals("红烧肉", stored.getTitle());
        // The stored cover ends in the l path, while the favourites screen shows the g_75
        // thumbnail path.
        assertTrue(stored.getCover().endsWith("/img/recipe/l/1011.png"));

        // Reopening the same recipe reads the stored row, so the button starts pressed and
        // disabled.
        activity = detail(1011, "红烧肉");
        assertFalse(activity.favoriteButton.isEnabled());
        assertTrue(activity.favoriteButton.isPressed());
    }

    @Test
    public void aStoredRecipeOrThirtyStoredOnlyAlert() {
        FavoriteDao dao = new FavoriteDao(RuntimeEnvironment.getApplication());
        SkillHeader header = new SkillHeader();
        header.setRecipeId(1011);
        header.setTitle("红烧肉");
        // The one header object is reused and only its id changes for each later add.
        header.setCover("cover");
        dao.addFavorite(header);
        RecipeDetailActivity activity = detail(1011, "红烧肉");
        // The button is enabled by hand so that the click reaches the handler even though a stored
        // recipe opens with it disabled.
        activity.favoriteButton.setEnabled(true);
        activity.findViewById(R.id.favorite_btn).performClick();
        assertEquals(activity.getString(R.string.has_favo), dialogMessage());

        // 29 more rows make 30 in all, the limit, so a new recipe only gets favo_max_tip and its
        // button is disabled.
        for (int i = 1; i < 30; i++) {
            header.setRecipeId(2000 + i);
            dao.addFavorite(header);
        }
        dao.close();
        activity = detail(1012, "糖醋排骨");
        activity.findViewById(R.id.favorite_btn).performClick();
        assertEquals(activity.getString(R.string.favo_max_tip), dialogMessage());
        assertFalse(activity.favoriteButton.isEnabled());
    }
}
