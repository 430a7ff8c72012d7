package com.hs.cjd.vi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.cjd.vi.activity.MainActivity;
import com.hs.cjd.vi.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeListOpensArticle() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.list_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getCount());
        assertEquals("如何制定复习计划", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.baoxuexi.cn/bxxApis/information/getInfomationContent/102", intent.getStringExtra("url"));
        assertEquals("如何制定复习计划", intent.getStringExtra("name"));
    }
}
