/*
 * Robolectric tests for the start screen, the home page and the screens reached from it, two of
 * which fetch lists over HTTP. Those two start a loopback JDK HttpServer and point the http proxy
 * properties at it, so posts to the article host get whatever sReply holds, and sRequest records
 * the posted form body. await then pumps the paused main looper until the list gets an adapter or
 * a toast appears. Each network test then stops its server and opens the same entry again to check
 * the failure path.
 */
package com.hs.cjd.vi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hs.cjd.vi.activity.MusicPlayerActivity;
import com.hs.cjd.vi.activity.WebActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The start, the home page and what it opens. */
public class StudyTest extends AppTest {
    /**
     * Prefix of article content urls; the tests append an id, such as 102 for the second
     * recommended article.
     */
    private static final String ARTICLE = "http://www.baoxuexi.cn/bxxApis/information/getInfomationContent/";
    /**
     * Last form body the server received; it is written on the server's thread and read by the
     * test after await.
     */
    private static String sRequest;
    /**
     * Body the server sends next; it is set before each open, so one server gives both the good
     * and the bad reply.
     */
    private static String sReply;

    @Test
    public void startShowsHomeAndSwitchesTabs() {
        // Pages are children of fl_content that are shown and hidden by visibility; tv_tab_4 shows
        // child 3 and hides child 0.
        ViewGroup pages = main.findViewById(R.id.fl_content);
        assertEquals(View.VISIBLE, pages.getChildAt(0).getVisibility());
        assertEquals(View.GONE, pages.getChildAt(3).getVisibility());
        main.findViewById(R.id.tv_tab_4).performClick();
        assertEquals(View.GONE, pages.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, pages.getChildAt(3).getVisibility());
    }

    @Test
    public void recommendedArticleOpensWebPage() {
        assertEquals(Arrays.asList("高效学习的五个习惯", "如何制定复习计划", "考前心态调整指南"), rows(main));
        Intent intent = row(main, 1);
        assertEquals(ARTICLE + "102", intent.getStringExtra("url"));
        assertEquals("如何制定复习计划", intent.getStringExtra("name"));
    }

    @Test
    public void articleCategoryListsItsJson() throws Exception {
        Activity news = open(click(0, R.id.ll_home_3));
        assertEquals("Talk Talk", text(news, R.id.tv_title_desc));
        assertEquals(Arrays.asList("和清华学长聊专业选择", "留学生的一天"), rows(news));
        assertEquals(ARTICLE + "222", row(news, 1).getStringExtra("url"));
    }

    @Test
    public void webPageLoadsUrl() throws Exception {
        Activity web = open(new Intent(main, WebActivity.class).putExtra("url", ARTICLE + "1").putExtra("name", "文章"));
        assertEquals("文章", text(web, R.id.tv_title_desc));
        // The shadow WebView records the last loaded url without fetching it.
        assertEquals(ARTICLE + "1", shadowOf(web.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void bookListsFromBannerAndBooksTab() throws Exception {
        Activity books = open(click(0, R.id.iv_image));
        assertEquals("衡水中学推荐书单", text(books, R.id.tv_title_desc));
        assertEquals(Arrays.asList("骆驼祥子\n老舍", "红岩\n罗广斌"), rows(books));
        assertEquals("高考必考名著", text(open(click(2, R.id.tv_more)), R.id.tv_title_desc));
    }

    @Test
    public void courseSectionsPostCourseIdAndToastOnBadBody() throws Exception {
        HttpServer server = serve();
        // The reply must be set before the open, since the screen posts its request while
        // starting.
        sReply = "{\"data\":[{\"title\":\"第一节\"},{\"title\":\"第二节\"}]}";
        Activity course = await(open(click(0, R.id.ll_home_5)));
        // The form is url-encoded, so the body reads courseId 1446 and order 1 as key=value pairs.
        assertEquals("courseId=1446&order=1", sRequest);
        assertEquals(Arrays.asList("第一节", "第二节"), rows(course));
        // A null data field counts as a bad body and ends in the 请求数据频率过快 toast, not an empty
        // list.
        sReply = "{\"data\":null}";
        await(open(click(0, R.id.ll_home_5)));
        assertEquals("请求数据频率过快", ShadowToast.getTextOfLatestToast());
        server.stop(0);
        assertFailureClosesDialog(R.id.ll_home_5);
    }

    @Test
    public void listeningListPostsAlbumAndOpensPlayer() throws Exception {
        HttpServer server = serve();
        sReply = "{\"data\":{\"audiolist\":[{\"title\":\"第一单元\",\"audiourl\":\"http://a/1.mp3\"}]}}";
        Activity listen = await(open(click(0, R.id.ll_home_6)));
        assertEquals("albumid=53&order=1", sRequest);
        Intent intent = row(listen, 0);
        assertEquals(MusicPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://a/1.mp3", intent.getStringExtra("url"));
        server.stop(0);
        assertFailureClosesDialog(R.id.ll_home_6);
    }

    @Test
    public void playerPlaysTogglesAndReleases() throws Exception {
        // Registering the url lets ShadowMediaPlayer prepare it, here as 60000 ms long with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://a/1.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<?> controller = launch(new Intent(main, MusicPlayerActivity.class)
                .putExtra("name", "第一单元").putExtra("url", "http://a/1.mp3"));
        Activity player = controller.get();
        // Idling runs the queued prepare callbacks, so playback has started before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(player, "mPlayer");
        assertEquals("第一单元", text(player, R.id.tv_title_desc));
        assertTrue(mediaPlayer.isPlaying());
        // Tapping tv_content pauses a playing player.
        player.findViewById(R.id.tv_content).performClick();
        assertFalse(mediaPlayer.isPlaying());
        // Destroying the activity must release the player, which the shadow reports as END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
    }

    private static HttpServer serve() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path under /bxxApis/ gets the same answer: the body is saved, then sReply is sent
        // with status 200 and its exact byte length.
        server.createContext("/bxxApis/", exchange -> {
            sRequest = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = sReply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The default ProxySelector reads these properties, so plain http requests to any host are
        // sent to this server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        return server;
    }

    /** With the server gone, the request fails: the loading dialog closes and a toast says so. */
    private void assertFailureClosesDialog(int entry) throws Exception {
        // Toasts are cleared so that await stops on the failure toast and not on one from the
        // earlier opens.
        ShadowToast.reset();
        Activity failed = await(open(click(0, entry)));
        // mDialog is the loading dialog, read by reflection; it must be dismissed on error.
        assertFalse(ReflectionHelpers.<Dialog>getField(failed, "mDialog").isShowing());
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until the answer has reached the list or a toast. */
    private static Activity await(Activity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // A ten-second cap makes a request that never answers fail the asserts instead of hanging
        // the run.
        long deadline = System.currentTimeMillis() + 10000;
        while (list.getAdapter() == null && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            // poll waits up to 100 ms for work posted from the network thread, then idle runs
            // everything that is due.
            looper.poll(100);
            looper.idle();
        }
        return activity;
    }
}
