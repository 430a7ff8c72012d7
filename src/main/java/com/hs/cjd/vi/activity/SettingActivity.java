/*
 * Offers a single action, clearing the app's cache directory. Tapping the content view deletes
 * everything inside getCacheDir() and then confirms with a toast. Only the contents are removed;
 * the cache directory itself stays in place.
 */
package com.hs.cjd.vi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.base.BaseActivity;
import com.hs.cjd.vi.utils.ToastUtils;

import java.io.File;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvClear = (TextView) findViewById(R.id.tv_content);
        mTvTitleLeft.setOnClickListener(this);
        mTvClear.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("设置");
        mTvClear.setText("清除缓存");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_content://清除缓存
                File[] files = getCacheDir().listFiles();
                // listFiles returns null when the directory cannot be listed, and in that case
                // nothing is deleted but the toast is still shown.
                if (files != null) {
                    for (File file : files) {
                        delete(file);
                    }
                }
                ToastUtils.showMyToast(this, "缓存已清除");
                break;
            default:
                break;
        }
    }

    /**
     * Deletes depth first, removing all children before the file itself, because File.delete does
     * not remove a directory that still has contents. For a plain file, listFiles returns null, so
     * only that file is deleted.
     */
    private void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
