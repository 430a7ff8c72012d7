/*
 * Shows one web page under a title bar. The caller passes the address as the "url" extra and the
 * heading as the "name" extra, and the left title view closes the screen. The onCreate order
 * matters: initView must run before initData and setViewData, because both use the views it looks
 * up.
 */
package com.hs.cjd.vi.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.base.BaseActivity;

/**
 * 网页详情
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mWebView = (WebView) findViewById(R.id.web_view);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Without this, pages that rely on scripts would render with their scripts switched off.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 在本页内打开链接
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(getIntent().getStringExtra("name"));
    }

    @Override
    public void onClick(View view) {
        // Only the left title view registers this listener, so the default branch is never reached
        // from this screen.
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
