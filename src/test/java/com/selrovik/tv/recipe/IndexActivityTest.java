/*
 * Tests for IndexActivity against the stub, with recipe.stub.hour set to 8 before each test and
 * stub properties cleared after. They cover meal recommendations and hot words, error texts for a
 * bad reply and for no connection, meal buttons and reloads, search and item clicks, tab
 * navigation between the four main screens, the once-a-day update check, and the Back exit dialog.
 * Several tests point AppHost.BASE at another address, so reset calls useStub again.
 */
package com.selrovik.tv.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.tv.recipe.config.AppPreferences;
import com.selrovik.tv.reicpe.data.SkillHeader;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * With the hour at 8 the home screen opens on the breakfast meal, type 1 with tips1, which the
     * first test checks.
     */
    @Before
    public void breakfastTime() throws Exception {
        AppHost.useStub();
        System.setProperty("recipe.stub.hour", "8");
    }

    /**
     * Clearing both stub properties and calling useStub again means one test's hour, version or
     * redirected address never reaches the next test.
     */
    @After
    public void reset() throws Exception {
        System.clearProperty("recipe.stub.hour");
        System.clearProperty("recipe.stub.version");
        AppHost.useStub();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The empty view's second child is the text line that shows why the grid is empty.
     */
    private static String emptyText(IndexActivity index) {
        return ((TextView) ((LinearLayout) index.findViewById(R.id.gv_empty_view)).getChildAt(1)).getText().toString();
    }

    /**
     * recipes holds the grid's SkillHeader entries, so its first entry is the first recipe shown.
     */
    private static String firstTitle(IndexActivity index) {
        return ((SkillHeader) index.recipes.get(0)).getTitle();
    }

    @Test
    public void homeShowsTheMealsRecommendationsAndHotWords() {
        IndexActivity index = AppHost.start(IndexActivity.class, null);
        assertEquals(1, index.type);
        assertTrue(index.breakfastButton.isPressed());
        assertFalse(index.lunchButton.isPressed());
        assertEquals(index.getString(R.string.index_tips1), text(index, R.id.have_tips));
        assertEquals(10, ((GridView) index.findViewById(R.id.index_gridview)).getAdapter().getCount());
        assertEquals("小米南瓜粥", firstTitle(index));
        assertEquals(View.GONE, index.findViewById(R.id.gv_empty_view).getVisibility());

        GridView hotWords = index.hotWordGrid;
        assertEquals(7, hotWords.getAdapter().getCount());
        assertEquals("红烧肉", hotWords.getAdapter().getItem(0));
    }

    @Test
    public void aFailedReplyShowsItsMessageAndAnUnreadableOneTheNetworkError() throws Exception {
        // Swapping format=json for format=xml in the base address makes the stub send an error
        // reply, whose message is shown as it stands.
        System.setProperty(AppHost.BASE, AppHost.useStub().replace("format=json", "format=xml"));
        IndexActivity index = AppHost.start(IndexActivity.class, null);
        assertEquals("只支持 format=json", emptyText(index));
        assertEquals(View.VISIBLE, index.findViewById(R.id.gv_empty_view).getVisibility());

        // A closed address makes the connection fail, and that shows the generic network_error
        // text instead of a server message.
        System.setProperty(AppHost.BASE, AppHost.closedAddress() + "/api.php?");
        index = AppHost.start(IndexActivity.class, null);
        assertEquals(index.getString(R.string.network_error), emptyText(index));

        // A reload that fails after a good load empties the grid and shows why.
        AppHost.useStub();
        index = AppHost.start(IndexActivity.class, null);
        // The address is redirected only after a good load, so the click tests a failing reload
        // and not a failing first load.
        System.setProperty(AppHost.BASE, AppHost.closedAddress() + "/api.php?");
        index.findViewById(R.id.change_data_btn).performClick();
        AppHost.settle();
        assertEquals(0, ((GridView) index.findViewById(R.id.index_gridview)).getCount());
        assertEquals(View.VISIBLE, index.findViewById(R.id.gv_empty_view).getVisibility());
        assertEquals(index.getString(R.string.network_error), emptyText(index));
    }

    @Test
    public void mealButtonsLoadThatMealAndChangeDataReloadsIt() {
        IndexActivity index = AppHost.start(IndexActivity.class, null);
        index.findViewById(R.id.lunch_btn).performClick();
        AppHost.settle();
        assertTrue(index.lunchButton.isPressed());
        assertFalse(index.breakfastButton.isPressed());
        assertEquals(index.getString(R.string.index_tips2), text(index, R.id.have_tips));
        assertEquals(16, index.recipes.size());
        assertEquals("红烧肉", firstTitle(index));

        // The list is cleared first so that a matching first title proves the change-data click
        // really reloaded it.
        index.recipes.clear();
        index.findViewById(R.id.change_data_btn).performClick();
        AppHost.settle();
        // Lunch sets selectedCategory to 2, and change data reloads that same meal.
        assertEquals(2, index.selectedCategory);
        assertEquals("红烧肉", firstTitle(index));
    }

    @Test
    public void changeDataBeforeAnyMealReloadsTheRecommendations() {
        IndexActivity index = AppHost.start(IndexActivity.class, null);
        // No meal button has been pressed yet, so change data falls back to the recommendations
        // loaded at start.
        index.recipes.clear();
        index.findViewById(R.id.change_data_btn).performClick();
        AppHost.settle();
        assertEquals("小米南瓜粥", firstTitle(index));
    }

    @Test
    public void searchBoxHotWordsAndRecipesOpenTheirScreens() {
        IndexActivity index = AppHost.start(IndexActivity.class, null);
        index.findViewById(R.id.search_btn).performClick();
        // An empty search box only shows a toast and starts nothing.
        assertEquals(index.getString(R.string.search_box_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(index).getNextStartedActivity());

        index.keywordInput.setText("排骨");
        index.findViewById(R.id.search_btn).performClick();
        assertEquals("排骨", shadowOf(index).getNextStartedActivity().getStringExtra("word"));

        GridView hotWords = index.hotWordGrid;
        // Hot word position 1 holds 汤, and clicking it searches for that word.
        hotWords.performItemClick(null, 1, 1);
        assertEquals("汤", shadowOf(index).getNextStartedActivity().getStringExtra("word"));

        GridView grid = (GridView) index.findViewById(R.id.index_gridview);
        grid.performItemClick(null, 0, 0);
        android.content.Intent detail = shadowOf(index).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001, detail.getIntExtra("recipeId", 0));
        assertEquals("小米南瓜粥", detail.getStringExtra("recipeName"));
    }

    @Test
    public void tabsOpenEachMainScreenFromEachMainScreen() {
        // All four main screens are started first; each one's tabs for the other three must each
        // start that screen, and its own tab is skipped.
        Activity[] screens = {
            AppHost.start(IndexActivity.class, null), AppHost.start(CateActivity.class, null),
            AppHost.start(SkillActivity.class, null), AppHost.start(FavoriteActivity.class, null)};
        int[] tabs = {R.id.index_btn, R.id.cate_btn, R.id.skill_btn, R.id.favo_btn};
        Class[] targets = {IndexActivity.class, CateActivity.class, SkillActivity.class, FavoriteActivity.class};
        for (int s = 0; s < screens.length; s++) {
            for (int t = 0; t < tabs.length; t++) {
                if (s == t) {
                    continue;
                }
                screens[s].findViewById(tabs[t]).performClick();
                android.content.Intent started = shadowOf(screens[s]).getNextStartedActivity();
                // The failure message names the source screen and the target, and the actual value
                // is null when no start was requested.
                assertEquals(screens[s] + " -> " + targets[t], targets[t].getName(),
                        started == null ? null : started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void aHigherVersionOpensTheUpdateScreenAndTheCheckTimeIsStored() {
        // A stub version of 2 is higher than the app's own, so the first start opens
        // UpdateActivity with the APK url and the feature text under the key feture.
        System.setProperty("recipe.stub.version", "2");
        long before = System.currentTimeMillis();
        IndexActivity index = AppHost.start(IndexActivity.class, null);
        android.content.Intent update = shadowOf(index).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertTrue(update.getStringExtra("url").endsWith("/files/update.apk"));
        assertTrue(update.getStringExtra("feture").contains("新增"));
        // The check time is stored during start, so it is at least the time taken just before.
        assertTrue(new AppPreferences(index).getLastVersionCheckTime() >= before);
    }

    @Test
    public void theUpdateCheckRunsAtMostOnceADayAndOnlyForAHigherVersion() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // The first start runs the check and stores a time, but the default stub version is not
        // higher, so nothing is started.
        IndexActivity index = AppHost.start(IndexActivity.class, null);
        long checked = prefs.getLastVersionCheckTime();
        assertTrue(checked > 0);
        assertNull(shadowOf(index).getNextStartedActivity());

        System.setProperty("recipe.stub.version", "2");
        // Inside the same day a higher version is not even checked, and the stored time stays the
        // same.
        index = AppHost.start(IndexActivity.class, null);
        assertNull(shadowOf(index).getNextStartedActivity());
        assertEquals(checked, prefs.getLastVersionCheckTime());

        // 25 * 3600 * 1000L is 90,000,000 ms, 25 hours, which is past the one-day limit, so the
        // next start checks again and finds version 2.
        prefs.setLastVersionCheckTime(System.currentTimeMillis() - 25 * 3600 * 1000L);
        index = AppHost.start(IndexActivity.class, null);
        assertEquals(UpdateActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    /** Presses and releases Back on the screen; the exit dialog must show with the screen still open. */
    private static AlertDialog pressBack(Activity screen) {
        // Both the key-down and the key-up events are sent, so the Back handling fires whichever
        // of the two it listens to.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.exit_app_message), shadowOf(dialog).getMessage().toString());
        assertFalse(screen.isFinishing());
        return dialog;
    }

    @Test
    public void backOnEachTabShowsTheExitDialogWhoseOkFinishesEveryScreenAndCancelKeepsTheTab() {
        IndexActivity index = AppHost.start(IndexActivity.class, null);
        AlertDialog dialog = pressBack(index);
        View indexTab = index.findViewById(R.id.index_btn);
        // The tab is unpressed by hand so that seeing it pressed again after Cancel proves Cancel
        // restored it.
        indexTab.setPressed(false);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.settle();
        assertTrue(indexTab.isPressed());
        assertFalse(index.isFinishing());

        pressBack(AppHost.start(CateActivity.class, null));
        pressBack(AppHost.start(FavoriteActivity.class, null));
        SkillActivity skill = AppHost.start(SkillActivity.class, null);
        // OK on the Skill screen must finish the earlier Index screen too, so the exit closes
        // every main screen and not only the current one.
        pressBack(skill).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertTrue(index.isFinishing());
        assertTrue(skill.isFinishing());
    }
}
