/*
 * Checks the recipe features end to end: the latest-recipes list on the second tab, a category
 * list opened from the home page, the recipe detail with its save action, and the saved list after
 * login. Saved ids are checked through ListDataSave's "food" file under the "id" key.
 */
package com.hs.cjd.vi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.cjd.vi.activity.FoodDetailActivity;
import com.hs.cjd.vi.utils.ListDataSave;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

/** The recipes tab, its categories, the detail and the saved recipes. */
public class FoodTest extends AppTest {
    @Test
    public void latestRecipesOpenDetail() {
        // Page index 1 is the second tab, which matches tv_tab_2.
        main.findViewById(R.id.tv_tab_2).performClick();
        ListView list = page(1).findViewById(R.id.list_view);
        assertEquals(3, list.getCount());
        assertEquals("酸辣土豆丝", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        list.performItemClick(null, 1, 1);
        // The started detail screen receives the recipe id as the string extra "ID".
        assertEquals("6", shadowOf(main).getNextStartedActivity().getStringExtra("ID"));
    }

    @Test
    public void categoryListsItsJsonAndOpensDetail() throws Exception {
        Activity list = open(click(1, R.id.ll_home_4));
        assertEquals("甜品", text(list, R.id.tv_title_desc));
        assertEquals(Arrays.asList("双皮奶", "芒果西米露"), rows(list));
        assertEquals("8", row(list, 1).getStringExtra("ID"));
    }

    @Test
    public void detailShowsRecipeAndSavesItOnce() throws Exception {
        Activity detail = open(new Intent(main, FoodDetailActivity.class).putExtra("ID", "2"));
        assertEquals("红烧肉", text(detail, R.id.tv_title_desc));
        assertEquals("五花肉切块焯水，小火炒糖色，加肉、生抽、老抽和热水，炖一小时收汁。", text(detail, R.id.tv_content));
        detail.findViewById(R.id.tv_title_right).performClick();
        // Two clicks on the save view must leave exactly one stored id, so a repeated save adds no
        // duplicate.
        detail.findViewById(R.id.tv_title_right).performClick();
        assertEquals(Collections.singletonList("2"), new ListDataSave(main, "food").getDataList("id"));
    }

    @Test
    public void savedRecipesListAndOpenDetail() throws Exception {
        login();
        ActivityController<? extends Activity> controller = launch(click(3, R.id.ll_home_1));
        Activity saved = controller.get();
        // Nothing has been saved yet, so the empty view shows.
        assertEquals(View.VISIBLE, saved.findViewById(R.id.tv_empty).getVisibility());
        new ListDataSave(main, "food").setDataList("id", Arrays.asList("5", "1"));
        // The ids are stored after the screen opened, so the pause and resume make the screen read
        // them again; the rows follow the stored order.
        controller.pause().resume();
        assertEquals(Arrays.asList("番茄炒蛋", "双皮奶"), rows(saved));
        assertEquals("5", row(saved, 1).getStringExtra("ID"));
    }
}
