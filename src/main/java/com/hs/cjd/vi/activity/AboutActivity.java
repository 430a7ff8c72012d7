/*
 * Shows a static about page: the title reads 关于我们 and the body holds the app name followed by the
 * installed version name, which is read from the package manager when the page is created. The
 * left title button closes the page.
 */
package com.hs.cjd.vi.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared activity_text layout supplies the title bar and one content view, and several
        // other pages in this package reuse it.
        setContentView(R.layout.activity_text);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("关于我们");
        // Starts empty so that, if the lookup of this app's own package fails, the body still
        // shows the app name followed by 版本 with no number after it.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mTvContent.setText(getString(R.string.app_name) + "\n版本 " + version);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
