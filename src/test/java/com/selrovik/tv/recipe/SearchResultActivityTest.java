package com.selrovik.tv.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.selrovik.tv.reicpe.data.SkillHeader;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @Before
    public void stub() throws Exception {
        AppHost.useStub();
    }

    private static SearchResultActivity search(String word, int tagId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("word", word).putExtra("id", tagId).putExtra("index", 0);
        return AppHost.start(SearchResultActivity.class, intent);
    }

    private static void pageTo(SearchResultActivity result, int page) {
        ((ViewPager) result.findViewById(R.id.page)).setCurrentItem(page);
        AppHost.settle();
    }

    @Test
    public void aWordShowsItsCountAndPagesOfTenAndAResultOpensItsDetail() {
        SearchResultActivity result = search("炒", 0);
        assertEquals("炒", result.<android.widget.TextView>findViewById(R.id.tips).getText().toString());
        assertEquals("搜到66道菜谱", result.countTv.getText().toString());
        assertEquals("当前第1页，共7页", result.pageTipsTv.getText().toString());
        assertEquals(5, result.results.size());
        assertEquals(View.INVISIBLE, result.emptyView.getVisibility());
        assertEquals(10, ((ArrayList) result.results.get(0)).size());

        GridView page = (GridView) ((ViewPager) result.findViewById(R.id.page)).getChildAt(0);
        page.performItemClick(null, 2, 2);
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((SkillHeader) page.getAdapter().getItem(2)).getRecipeId(), detail.getIntExtra("recipeId", 0));

        result.findViewById(R.id.back_btn).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void pagingForwardLoadsTheNextFiftyWhileTheServerHasMorePages() {
        SearchResultActivity result = search("炒", 0);
        pageTo(result, 1);
        pageTo(result, 2);
        assertEquals(5, result.results.size());
        pageTo(result, 3);
        assertEquals(7, result.results.size());
        assertEquals(6, ((ArrayList) result.results.get(6)).size());
        assertEquals("当前第4页，共7页", result.pageTipsTv.getText().toString());
        pageTo(result, 4);
        pageTo(result, 5);
        assertEquals(7, result.results.size());
        assertEquals(100, result.offset);
    }

    @Test
    public void aSixthPageIsLoadedWhenTheMatchesNumberBetween51And60() {
        SearchResultActivity result = search("汤", 0);
        assertEquals("当前第1页，共6页", result.pageTipsTv.getText().toString());
        for (int page = 1; page <= 3; page++) {
            pageTo(result, page);
        }
        assertEquals(6, result.results.size());
        assertEquals(5, ((ArrayList) result.results.get(5)).size());
    }

    @Test
    public void aTagIdSearchesByTag() {
        SearchResultActivity result = search("猪蹄", 9);
        assertEquals("搜到0道菜谱", result.countTv.getText().toString());
        result = search("炖", 487);
        assertEquals("搜到1道菜谱", result.countTv.getText().toString());
        assertEquals("土豆炖牛肉", ((SkillHeader) ((ArrayList) result.results.get(0)).get(0)).getTitle());
    }
}
