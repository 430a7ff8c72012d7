/*
 * Lists the essays of one grade, loaded from a bundled JSON asset, and opens a tapped essay in
 * WebActivity. The "type" extra picks a grade name from NAMES, and that name sets both the asset
 * file and the title. So mName must be set in onCreate before initData and setViewData run. The
 * rows and the click handler share mItems: the adapter shows it and the handler looks up the
 * tapped position in it.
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
 * 作文列表
 */
public class ZuoWenListActivity extends BaseActivity implements View.OnClickListener {
    // type "1" 到 "4" 依次对应的分类
    private static final String[] NAMES = {"小学", "初中", "高中", "满分"};
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    private List<XueNewsListBean.DataBeanX.ListBean.DataBean> mItems;
    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // "type" must be "1" to "4". For example, "3" gives index 2 and the third name. "0" or "5"
        // throws ArrayIndexOutOfBoundsException, and a missing or non-numeric value throws
        // NumberFormatException.
        mName = NAMES[Integer.parseInt(getIntent().getStringExtra("type")) - 1];
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mListView = (ListView) findViewById(R.id.list_view);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                XueNewsListBean.DataBeanX.ListBean.DataBean bean = mItems.get(position);
                Intent intent = new Intent(ZuoWenListActivity.this, WebActivity.class);
                // The item id is appended to a fixed content address, and the item's title becomes
                // the web page heading.
                intent.putExtra("url", "http://www.baoxuexi.cn/bxxApis/information/getInfomationContent/" + bean.id);
                intent.putExtra("name", bean.title);
                startActivity(intent);
            }
        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The asset name is built from a fixed prefix, the grade name and ".json", so each grade
        // needs its own asset.
        String json = LocalJsonUtils.getJson(this, "作文" + mName + ".json");
        // Every level of data.list.data must be present in the JSON; a missing level leaves a
        // null, and this line then throws.
        mItems = LocalJsonUtils.JsonToObject(json, XueNewsListBean.class).data.list.data;
        mListView.setAdapter(new XueNewsAdapter(this, mItems));
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(mName + "作文");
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
