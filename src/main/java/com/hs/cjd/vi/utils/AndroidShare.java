/*
 * Sends plain text to one of two fixed chat apps by starting that app's share activity directly.
 * Both public methods go through share. It first checks that the package is installed, and if it
 * is not, it shows a toast and starts nothing.
 */
package com.hs.cjd.vi.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 调用微信、QQ 的分享界面
 */
public class AndroidShare {
    public static final int TEXT = 0;
    private Context mContext;

    public AndroidShare(Context context) {
        mContext = context;
    }

    public void shareWeChatFriend(String title, String text, int type, Uri uri) {
        share("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "微信", title, text);
    }

    public void shareQQFriend(String title, String text, int type, Uri uri) {
        share("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", "QQ", title, text);
    }

    private void share(String packageName, String className, String appName, String title, String text) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package. The catch block
            // is therefore the "not installed" path, and it returns before any intent is built.
            mContext.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtils.showMyToast(mContext, "您还没有安装" + appName);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(packageName, className));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // NEW_TASK lets the share screen start even when mContext is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
