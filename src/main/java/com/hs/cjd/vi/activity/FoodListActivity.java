/*
 * Lists one recipe category and opens FoodDetailActivity for a tapped item. The category comes
 * from the intent's int type, mapped through NAMES. That name is both the title and part of the
 * asset file name 菜谱<name>.json. The items loaded in initData are kept in mItems so the click
 * listener can look up the id at the tapped position.
 */
package com.hs.cjd.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.adapter.FoodGirdAdapter;
import com.hs.cjd.vi.base.BaseActivity;
import com.hs.cjd.vi.bean.FoodListBean;
import com.hs.cjd.vi.utils.LocalJsonUtils;

import java.util.List;

/**
 * 菜谱分类列表
 */
public class FoodListActivity extends BaseActivity implements View.OnClickListener {
    // type 8 到 12 依次对应的分类
    private static final String[] NAMES = {"推荐", "家常菜", "快手菜", "汤羹", "甜品"};
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    private List<FoodListBean.ListBean> mItems;
    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // type must lie between 8 and 12 and defaults to 8 when absent. For example, type 10 gives
        // index 2, which is 快手菜, and the page then loads 菜谱快手菜.json.
        mName = NAMES[getIntent().getIntExtra("type", 8) - 8];
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mListView = (ListView) findViewById(R.id.list_view);
        // mItems is still null when this listener is registered. Rows only exist after initData
        // sets an adapter built from that same list, so positions line up.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FoodListActivity.this, FoodDetailActivity.class);
                // The id is turned into a string because the detail page matches and bookmarks
                // recipes by text.
                intent.putExtra("ID", mItems.get(position).id + "");
                startActivity(intent);
            }
        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String json = LocalJsonUtils.getJson(this, "菜谱" + mName + ".json");
        mItems = LocalJsonUtils.JsonToObject(json, FoodListBean.class).list;
        mListView.setAdapter(new FoodGirdAdapter(this, mItems));
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(mName);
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
