/*
 * Shows one recipe and lets the user bookmark it. The recipe ID arrives as a string extra.
 * initData finds the matching entry in the bundled 菜谱详情.json by comparing each entry's id as text,
 * and setViewData fills the title and body from that entry. Bookmarks are a list of ID strings
 * kept in the food store under the id key, which FoodSaveActivity reads back.
 */
package com.hs.cjd.vi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.base.BaseActivity;
import com.hs.cjd.vi.bean.FoodListBean;
import com.hs.cjd.vi.utils.ListDataSave;
import com.hs.cjd.vi.utils.LocalJsonUtils;
import com.hs.cjd.vi.utils.ToastUtils;

import java.util.List;

/**
 * 菜谱详情
 */
public class FoodDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvTitleRight;
    private TextView mTvContent;
    private FoodListBean.ListBean mBean;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Kept as a string because both the JSON match and the bookmark list compare text. The
        // list pages send the id as id + "".
        mId = getIntent().getStringExtra("ID");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 在菜谱详情.json 中按 ID 查找
        String json = LocalJsonUtils.getJson(this, "菜谱详情.json");
        for (FoodListBean.ListBean bean : LocalJsonUtils.JsonToObject(json, FoodListBean.class).list) {
            // The loop does not stop at a match, so if two entries share an id the last one wins.
            // setViewData relies on mBean having been set here.
            if ((bean.id + "").equals(mId)) {
                mBean = bean;
            }
        }
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(mBean.title);
        mTvContent.setText(mBean.content);
        mTvTitleRight.setText("收藏");
        mTvTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right://收藏
                ListDataSave dataSave = new ListDataSave(this, "food");
                List<String> ids = dataSave.getDataList("id");
                // The contains check keeps the bookmark list free of duplicates. Tapping again
                // changes nothing but still shows 收藏成功.
                if (!ids.contains(mId)) {
                    ids.add(mId);
                    dataSave.setDataList("id", ids);
                }
                ToastUtils.showMyToast(this, "收藏成功");
                break;
            default:
                break;
        }
    }
}
