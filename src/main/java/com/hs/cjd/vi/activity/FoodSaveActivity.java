/*
 * Shows the recipes the user has bookmarked and opens their details on tap. On every resume it
 * reads the bookmarked ID strings from the food store. It then walks the full 菜谱详情.json list,
 * keeps the entries whose id as text is among them, and sets a new adapter. mItems is shared with
 * the click listener, so a tapped position maps to the right recipe.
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
import com.hs.cjd.vi.utils.ListDataSave;
import com.hs.cjd.vi.utils.LocalJsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class FoodSaveActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    /**
     * Created once and only cleared and refilled, never replaced, so the click listener always
     * reads the same list the current adapter shows.
     */
    private List<FoodListBean.ListBean> mItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mListView = (ListView) findViewById(R.id.list_view);
        mListView.setEmptyView(findViewById(R.id.tv_empty));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FoodSaveActivity.this, FoodDetailActivity.class);
                intent.putExtra("ID", mItems.get(position).id + "");
                startActivity(intent);
            }
        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    // 收藏可能在详情页变化，每次回到本页重新读取
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first; without this, each return to the page would append the bookmarks again.
        mItems.clear();
        List<String> ids = new ListDataSave(this, "food").getDataList("id");
        String json = LocalJsonUtils.getJson(this, "菜谱详情.json");
        for (FoodListBean.ListBean bean : LocalJsonUtils.JsonToObject(json, FoodListBean.class).list) {
            // Rows follow the order of the JSON file, not the order of bookmarking. A stored ID
            // with no matching entry simply adds nothing.
            if (ids.contains(bean.id + "")) {
                mItems.add(bean);
            }
        }
        mListView.setAdapter(new FoodGirdAdapter(this, mItems));
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("我的收藏");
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
