/*
 * Gives every screen a ready "loading" progress dialog and declares the three setup hooks. The
 * base never calls the hooks itself. Subclasses must call super.onCreate first so that mDialog
 * exists before their hooks run.
 */
package com.hs.cjd.vi.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 界面基类：子类在自己的 onCreate 中依次调用 initView、initData、setViewData
 */
public abstract class BaseActivity extends FragmentActivity {
    // 加载框
    protected Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("加载中...");
        mDialog = dialog;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setViewData();
}
