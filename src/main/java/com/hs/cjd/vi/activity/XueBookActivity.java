/*
 * Shows a read-only list of recommended books chosen by the "type" extra of the launching Intent.
 * onCreate reads the extra first. initData maps it to one bundled JSON file, parses that file into
 * XueBookListBean and hands its book list to XueBookAdapter. setViewData maps the same value to
 * the title. The two switches must stay in step, since codes "1" to "9" each pair one file with
 * one title. Only the back arrow is clickable.
 */
package com.hs.cjd.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.adapter.XueBookAdapter;
import com.hs.cjd.vi.base.BaseActivity;
import com.hs.cjd.vi.bean.XueBookListBean;
import com.hs.cjd.vi.utils.LocalJsonUtils;

import java.util.List;

/**
 * 学习书单
 */
public class XueBookActivity extends BaseActivity implements View.OnClickListener {
    // 页面控件
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    private List<XueBookListBean.DataBean.BookListBean> mItems;
    // 列表跳转
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // 页面跳转传值
        Intent intent = getIntent();
        // mType is read before initView, initData and setViewData, because both the data switch
        // and the title switch depend on it.
        mType = intent.getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    // 初始化控件
    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mListView = (ListView) findViewById(R.id.list_view);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 初始化页面数据
        String jsonName = "";
        // Codes outside "1" to "9" match no case and leave jsonName as the empty string.
        switch (mType) {
            case "1":
                jsonName = "学习书单成都七中.json";
                break;
            case "2":
                jsonName = "学习书单北京大学.json";
                break;
            case "3":
                jsonName = "学习书单杭州二中.json";
                break;
            case "4":
                jsonName = "学习书单清华大学.json";
                break;
            case "5":
                jsonName = "学习书单人大附中.json";
                break;
            case "6":
                jsonName = "学习书单中山大学.json";
                break;
            case "7":
                jsonName = "学习书单大学专业.json";
                break;
            case "8":
                jsonName = "学习书单高考必考.json";
                break;
            case "9":
                jsonName = "学习书单衡水中学.json";
                break;
            default:
                break;
        }
        // Loading and parsing run synchronously on the calling thread, so the list is filled
        // before onCreate returns. The parsed object must contain data.bookList for the field
        // access below.
        String json = LocalJsonUtils.getJson(this, jsonName);
        // 使用工具类将json数据格式化为Java对象
        XueBookListBean xueBookListBean = LocalJsonUtils.JsonToObject(json, XueBookListBean.class);
        // 获取本地数据中的书单列表
        mItems = xueBookListBean.data.bookList;
        XueBookAdapter adapter = new XueBookAdapter(this, mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // Mirrors the file switch in initData: each code sets the matching list title, and an
        // unmatched code leaves the title as laid out.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("成都七中推荐书单");
                break;
            case "2":
                mTvTitleDesc.setText("北京大学推荐书单");
                break;
            case "3":
                mTvTitleDesc.setText("杭州二中推荐书单");
                break;
            case "4":
                mTvTitleDesc.setText("清华大学推荐书单");
                break;
            case "5":
                mTvTitleDesc.setText("人大附中推荐书单");
                break;
            case "6":
                mTvTitleDesc.setText("中山大学推荐书单");
                break;
            case "7":
                mTvTitleDesc.setText("大学专业介绍");
                break;
            case "8":
                mTvTitleDesc.setText("高考必考名著");
                break;
            case "9":
                mTvTitleDesc.setText("衡水中学推荐书单");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow is the only view given this listener, so every other id falls
            // through.
            case R.id.tv_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
