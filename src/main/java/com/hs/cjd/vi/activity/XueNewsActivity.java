/*
 * Shows one of four bundled article lists, chosen by the "type" Intent extra, and opens a tapped
 * article in WebActivity. initData maps the code to a JSON file and parses it into
 * XueNewsListBean. It then reads the nested path data.list.data into mItems for XueNewsAdapter,
 * and setViewData maps the same code to the title. Article bodies are not bundled: each tap builds
 * a remote URL from the item's id.
 */
package com.hs.cjd.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.adapter.XueNewsAdapter;
import com.hs.cjd.vi.base.BaseActivity;
import com.hs.cjd.vi.bean.XueNewsListBean;
import com.hs.cjd.vi.utils.LocalJsonUtils;

import java.util.List;

/**
 * 本地json数据渲染界面
 */
public class XueNewsActivity extends BaseActivity implements View.OnClickListener {
    // 页面控件
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mList_view;
    private List<XueNewsListBean.DataBeanX.ListBean.DataBean> mItems;
    // 列表跳转
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xue_news);
        // 页面跳转传值
        Intent intent = getIntent();
        // Must be read before initData and setViewData, which both switch on it.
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
        mList_view = (ListView) findViewById(R.id.list_view);
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mItems is the list the adapter was built from, so position picks the tapped
                // article. Its id is appended to a fixed base path; for example, id 42 gives a URL
                // ending in "/42".
                XueNewsListBean.DataBeanX.ListBean.DataBean bean = mItems.get(position);
                Intent intent = new Intent(XueNewsActivity.this, WebActivity.class);
                intent.putExtra("url","http://www.baoxuexi.cn/bxxApis/information/getInfomationContent/" + bean.id);
                intent.putExtra("name", bean.title);
                startActivity(intent);
            }
        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 初始化页面数据
        String jsonName = "";
        // Only codes "1" to "4" pick a file; any other value leaves jsonName as the empty string.
        switch (mType) {
            case "1":
                jsonName = "学习学霸法则.json";
                break;
            case "2":
                jsonName = "学习斜杠同学.json";
                break;
            case "3":
                jsonName = "学习Talk.json";
                break;
            case "4":
                jsonName = "学习2019高考.json";
                break;
            default:
                break;
        }
        // Parsing is synchronous, so mItems is filled before any tap can reach the item listener.
        String json = LocalJsonUtils.getJson(this, jsonName);
        // 使用工具类将json数据格式化为Java对象
        XueNewsListBean xueNewsListBean = LocalJsonUtils.JsonToObject(json, XueNewsListBean.class);
        // 获取本地数据中的文章列表
        mItems = xueNewsListBean.data.list.data;
        XueNewsAdapter adapter = new XueNewsAdapter(this, mItems);
        mList_view.setAdapter(adapter);
    }

    // 设置标题
    @Override
    protected void setViewData() {
        // Uses the same codes as initData so file and title match; an unknown code leaves the
        // title as laid out.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("学霸法则");
                break;
            case "2":
                mTvTitleDesc.setText("斜杠同学");
                break;
            case "3":
                mTvTitleDesc.setText("Talk Talk");
                break;
            case "4":
                mTvTitleDesc.setText("2019高考");
                break;
            default:
                break;
        }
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
