/*
 * Base class for Robolectric tests that start at MainActivity before each test and drive its
 * screens as a user would. Helpers click views, take the activity each click started, build that
 * activity from its intent, and read titles and list rows.
 */
package com.hs.cjd.vi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.cjd.vi.activity.MainActivity;
import com.hs.cjd.vi.utils.RxSPTool;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts the app at MainActivity and acts on its screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> mMain;
    protected MainActivity main;

    @Before
    public void startApp() {
        // setup takes MainActivity through create, start and resume, so its pages exist before
        // each test begins.
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        main = mMain.get();
    }

    /** The page of the bottom tab. */
    protected View page(int tab) {
        // Tab pages are read as children of fl_content by index, so tab 0 is the first child.
        return ((ViewGroup) main.findViewById(R.id.fl_content)).getChildAt(tab);
    }

    /** Clicks the view on the bottom tab's page and returns what it started. */
    protected Intent click(int tab, int id) {
        page(tab).findViewById(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    protected static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Intent row(Activity activity, int position) {
        ((ListView) activity.findViewById(R.id.list_view)).performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    protected static Activity open(Intent intent) throws Exception {
        return launch(intent).get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Each row is rebuilt through getView and read as a TextView. This suits adapters
            // whose rows are plain TextViews, such as TitleAdapter.
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    protected void login() {
        RxSPTool.putBoolean(main, "isLogin", true);
        RxSPTool.putString(main, "phone", "13900001111");
        // The values go into the shared "config" preferences first. MainActivity is then paused
        // and resumed, so anything it reads on resume sees them.
        mMain.pause().resume();
    }
}
