/*
 * Robolectric tests that tap entries on the me page of the shared main activity and on the screens
 * those taps open, then check toasts, dialogs, started intents and the values read back through
 * RxSPTool and ListDataSave. AppTest supplies main, its controller mMain and helpers that click a
 * view and return the intent it started, open or launch such an intent, and read texts and list
 * rows. The three helpers here add the latest toast, a click inside the latest dialog and typing
 * into a field. Most tests call login() first, because while logged out the account entries start
 * LoginActivity instead, as the first test shows.
 */
package com.hs.cjd.vi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

import com.hs.cjd.vi.activity.LoginActivity;
import com.hs.cjd.vi.activity.WriteActivity;
import com.hs.cjd.vi.utils.ListDataSave;
import com.hs.cjd.vi.utils.RxSPTool;
import com.hs.cjd.vi.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

/** The me page and the screens it opens. */
public class MeTest extends AppTest {
    /**
     * Reads the most recent toast from any screen, so each check must come right after the step
     * that should raise it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Looks the id up inside the last dialog shown, so that dialog must still be the latest one
     * when this runs.
     */
    private static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loggedOutEntriesOpenLogin() {
        // These entries need an account: with nobody logged in, each click starts LoginActivity.
        for (int id : new int[]{R.id.tv_name, R.id.tv_tips, R.id.iv_head, R.id.ll_home_1, R.id.ll_home_2,
                R.id.ll_home_4, R.id.ll_home_7, R.id.ll_home_13}) {
            assertEquals(LoginActivity.class.getName(), click(3, id).getComponent().getClassName());
        }
    }

    @Test
    public void loginThenLogoutKeepsProfile() throws Exception {
        Activity login = open(click(3, R.id.ll_home_13));
        type(login, R.id.et_name, "13900001111");
        // A phone number with no password is refused with the password prompt, and no login flag
        // is stored.
        click(login, R.id.tv_title_right);
        assertEquals("请输入密码", toast());
        assertFalse(RxSPTool.getBoolean(main, "isLogin"));
        type(login, R.id.et_tips, "123456");
        click(login, R.id.tv_title_right);
        // The page is resumed so it reloads the stored login state before the texts are read.
        mMain.pause().resume();
        // With no nickname saved, the phone number is shown as the name.
        assertEquals("13900001111", text(main, R.id.tv_name));
        assertEquals("退出登录", text(main, R.id.tv_login));
        // A nickname saved now must outlast the logout below and show again after the next login.
        RxSPTool.putString(main, "name", "小明");
        click(3, R.id.ll_home_13);
        // While logged in, the same entry asks for confirmation first; tv_sure logs out, clears
        // isLogin and starts LoginActivity.
        dialogClick(R.id.tv_sure);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(RxSPTool.getBoolean(main, "isLogin"));
        login();
        assertEquals("小明", text(main, R.id.tv_name));
    }

    @Test
    public void nicknameSavedAndShown() throws Exception {
        login();
        Activity edit = open(click(3, R.id.tv_name));
        // An empty field is refused with a toast.
        click(edit, R.id.tv_title_right);
        assertEquals("请输入内容", toast());
        type(edit, R.id.et_name, "小红");
        click(edit, R.id.tv_title_right);
        mMain.pause().resume();
        assertEquals("小红", text(main, R.id.tv_name));
    }

    @Test
    public void profileSavesNameAndMotto() throws Exception {
        login();
        // ll_home_4 opens a two-field editor whose texts are stored under the name and tips keys.
        Activity edit = open(click(3, R.id.ll_home_4));
        type(edit, R.id.et_name, "小刚");
        type(edit, R.id.et_tips, "天天向上");
        click(edit, R.id.tv_title_right);
        assertEquals("小刚", RxSPTool.getString(main, "name"));
        assertEquals("天天向上", RxSPTool.getString(main, "tips"));
    }

    @Test
    public void avatarIsCroppedAndSaved() throws Exception {
        login();
        click(3, R.id.iv_head);
        // A denied answer to permission request 101 must bring up an alert dialog whose message
        // mentions the camera.
        main.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("相机"));
        // With the permission granted, the next tap skips the request and shows the choice dialog,
        // where tv_sure starts the camera for a result.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(3, R.id.iv_head);
        dialogClick(R.id.tv_sure);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        // Plays the camera's part: a 1600x1200 JPEG is written to the cache file named by the last
        // segment of the Uri RxPhotoTool gave the camera, so the crop step has a real image.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), RxPhotoTool.imageUriFromCamera.getLastPathSegment()))) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An OK camera result makes the page start the crop activity for a result.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        // A crop error must leave headPath unset.
        shadowOf(main).receiveResult(crop, UCrop.RESULT_ERROR, new Intent());
        assertNull(RxSPTool.getString(main, "headPath"));
        // The crop activity named in the intent is then built with that intent and run, and its
        // own result code and data are handed back to the page.
        Activity cropper = Robolectric.buildActivity(Activity.class.getClassLoader().loadClass(crop.getComponent().getClassName())
                .asSubclass(Activity.class), crop).setup().get();
        shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Only the bounds are decoded: the saved head must be 1000x1000, so the 1600x1200 photo
        // ended up square and scaled down.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(RxSPTool.getString(main, "headPath"), bounds);
        assertEquals(1000, bounds.outWidth);
        assertEquals(1000, bounds.outHeight);
    }

    @Test
    public void logsListAndAddOpensWrite() throws Exception {
        login();
        // launch keeps the controller so the logs screen itself can be resumed after data is
        // added.
        ActivityController<? extends Activity> controller = launch(click(3, R.id.ll_home_2));
        Activity logs = controller.get();
        assertEquals(View.VISIBLE, logs.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(WriteActivity.class.getName(), click(logs, R.id.tv_title_right).getComponent().getClassName());
        // A record is amount, time, type and count joined by commas; after a resume, the row shows
        // the type, the count with 注, the amount with 元, and the time on a second line.
        new ListDataSave(main, "beiwang").setDataList("string", Collections.singletonList("20,2024-01-01 10:00:00,大乐透,3"));
        controller.pause().resume();
        assertEquals(Collections.singletonList("大乐透 3注 20元\n2024-01-01 10:00:00"), rows(logs));
    }

    @Test
    public void writeChecksEachFieldThenSaves() throws Exception {
        ListDataSave save = new ListDataSave(main, "beiwang");
        // One old entry lets the test prove that saving appends rather than replaces.
        save.setDataList("string", Collections.singletonList("old"));
        Activity write = Robolectric.setupActivity(WriteActivity.class);
        click(write, R.id.tv_title_right);
        assertEquals("请选择彩票种类", toast());
        // Confirming the type picker without turning it keeps wheel value 0, which the saved
        // record shows as 双色球.
        click(write, R.id.tv_type);
        dialogClick(R.id.tv_finish);
        click(write, R.id.tv_title_right);
        assertEquals("请选择购买注数", toast());
        // The count wheel is found from tv_finish: its parent is the picker header, and the
        // header's parent is the dialog root, whose child 1 is the NumberPicker. Value 4 is saved
        // as count 5, so the count is the index plus one.
        click(write, R.id.tv_num);
        ((android.widget.NumberPicker) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish)
                .getParent().getParent()).getChildAt(1)).setValue(4);
        dialogClick(R.id.tv_finish);
        click(write, R.id.tv_title_right);
        assertEquals("请输入购买金额", toast());
        // Each refused save leaves the list at its one old entry.
        assertEquals(1, save.getDataList("string").size());
        type(write, R.id.et_desc, "10");
        click(write, R.id.tv_title_right);
        assertEquals("old", save.getDataList("string").get(0));
        // The new record follows the old one, with amount 10, any time, type 双色球 and count 5,
        // which is the layout the logs screen reads.
        assertTrue(save.getDataList("string").get(1).matches("10,.*,双色球,5"));
    }

    @Test
    public void feedbackStored() throws Exception {
        Activity feedback = open(click(3, R.id.ll_home_3));
        click(feedback, R.id.tv_title_right);
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.et_name, "很好用");
        click(feedback, R.id.tv_title_right);
        assertEquals("感谢您的反馈", toast());
        // The feedback text is kept as a one-item list under the feedback name.
        assertEquals(Collections.singletonList("很好用"), new ListDataSave(main, "feedback").getDataList("string"));
    }

    @Test
    public void accountShowsPhoneAndCancels() throws Exception {
        // While logged out, the account screen still opens and shows 未登录.
        assertEquals("未登录", text(open(click(3, R.id.ll_home_5)), R.id.tv_content));
        login();
        Activity account = open(click(3, R.id.ll_home_5));
        assertTrue(text(account, R.id.tv_content).contains("13900001111"));
        // Cancelling the account through the confirmation clears both the login flag and the
        // stored phone.
        click(account, R.id.tv_title_right);
        dialogClick(R.id.tv_sure);
        assertFalse(RxSPTool.getBoolean(main, "isLogin"));
        assertNull(RxSPTool.getString(main, "phone"));
    }

    @Test
    public void callServiceDials() {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent dial = click(3, R.id.ll_home_6);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }

    @Test
    public void shareSendsTextOrToastsMissingApp() {
        login();
        click(3, R.id.ll_home_7);
        // While the app that the toast names is missing, the tv_sure choice ends in that toast and
        // no share intent is sent.
        dialogClick(R.id.tv_sure);
        assertEquals("您还没有安装微信", toast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Once com.tencent.mobileqq is installed in the shadow package manager, the tv_cancel
        // choice sends the share text to that package.
        shadowOf(main.getPackageManager()).installPackage(qq);
        click(3, R.id.ll_home_7);
        dialogClick(R.id.tv_cancel);
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", send.getComponent().getPackageName());
        assertEquals("海量精品教学课程，更多最新热门资讯！快来下载吧~", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void followCopiesAccountAndToastsWithoutWeChat() {
        // With checkActivities on, starting an intent that nothing resolves throws, so the page's
        // missing-app toast is reached.
        shadowOf(main.getApplication()).checkActivities(true);
        click(3, R.id.ll_home_9);
        // The account name reaches the clipboard as soon as the entry is tapped, before the dialog
        // is confirmed.
        assertEquals("示例公众号", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        dialogClick(R.id.tv_sure);
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", toast());
    }

    @Test
    public void checkUpdateToasts() {
        click(3, R.id.ll_home_10);
        assertEquals("当前是最新版本，无需更新。", toast());
    }

    @Test
    public void settingsClearsCache() throws Exception {
        Activity settings = open(click(3, R.id.ll_home_11));
        // A nested directory checks that clearing is recursive: afterwards the cache directory has
        // no entries at all.
        assertTrue(new File(main.getCacheDir(), "a/b").mkdirs());
        click(settings, R.id.tv_content);
        assertEquals(0, main.getCacheDir().list().length);
        assertEquals("缓存已清除", toast());
    }

    @Test
    public void aboutShowsNameAndVersion() throws Exception {
        assertEquals("学习助手\n版本 1.0", text(open(click(3, R.id.ll_home_12)), R.id.tv_content));
    }

    @Test
    public void essaysListAndOpenArticle() throws Exception {
        Activity essays = open(click(3, R.id.ll_home_15));
        assertEquals("初中作文", text(essays, R.id.tv_title_desc));
        assertEquals(Arrays.asList("成长的烦恼", "那一刻我长大了"), rows(essays));
        assertEquals("http://www.baoxuexi.cn/bxxApis/information/getInfomationContent/312", row(essays, 1).getStringExtra("url"));
    }
}
