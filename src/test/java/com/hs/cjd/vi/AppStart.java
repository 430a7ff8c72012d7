/*
 * Boots the app in Robolectric and prints the home screen's visible text. It then clicks two home
 * entries, opens each started screen and prints its list rows. It waits on the main looper because
 * a list's adapter may be set after setup returns.
 */
package com.hs.cjd.vi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.cjd.vi.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * The app's start in its host, Robolectric: run by stubs/start with -Dtest=AppStart (not in the test run).
 * Prints what the home screen shows, then the course and listening lists that the home entries open.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        print(main.findViewById(android.R.id.content));
        for (int id : new int[]{R.id.ll_home_5, R.id.ll_home_6}) {
            main.findViewById(id).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            // The intent's component names the screen class, which is built with that intent and
            // taken through create, start and resume.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            ListView list = activity.findViewById(R.id.list_view);
            ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
            long deadline = System.currentTimeMillis() + 10000;
            // Polls in 200 ms steps, running queued tasks each time, until the adapter appears or
            // 10 seconds pass; on timeout the screen prints without its rows.
            while (list.getAdapter() == null && System.currentTimeMillis() < deadline) {
                looper.poll(200);
                looper.idle();
            }
            System.out.println("==== " + activity.getClass().getSimpleName());
            print(activity.findViewById(android.R.id.content));
        }
    }

    private static void print(View view) {
        // ListView is checked before ViewGroup so that every adapter row is printed, each built
        // fresh through getView, and not only the rows currently laid out.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                print(list.getAdapter().getView(i, null, list));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Hidden children are skipped, and only TextViews with non-empty text are printed.
                if (child.getVisibility() == View.VISIBLE) {
                    print(child);
                }
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
    }
}
