/*
 * Runs a callback once runtime permissions are granted. Either it calls back at once, or it starts
 * a system request whose result the host activity must pass to onRequestPermissionsResult. The
 * pending request lives in static fields, so only one can be outstanding. A new request replaces
 * the stored code and listener of an earlier one.
 */
package com.hs.cjd.vi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：已授权直接回调，否则申请并由 onRequestPermissionsResult 回调
 */
public class XPermission {
    private static int mRequestCode;
    private static OnPermissionListener mListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        for (String permission : permissions) {
            // A single missing permission is enough to request the whole array again.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                mRequestCode = requestCode;
                mListener = listener;
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        // Reached only when every permission is already held; the callback then runs synchronously
        // inside this call.
        listener.onPermissionGranted();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result for another request code, or one arriving with no pending listener, is ignored.
        if (requestCode != mRequestCode || mListener == null) {
            return;
        }
        OnPermissionListener listener = mListener;
        // The listener is cleared before it is called back, so a duplicate result is ignored and
        // the callback may safely start a new request.
        mListener = null;
        // An empty results array counts as denied. For example, results GRANTED and DENIED leave
        // granted false, so onPermissionDenied runs.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /**
     * Builds the message from the permission name and the tips, and its positive button opens this
     * app's system details page.
     */
    public static void showTipsDialog(final Context context, String name, String tips) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您拒绝了" + name + "权限，" + tips + "。请到设置中开启该权限。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
