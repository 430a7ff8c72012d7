/*
 * Main home page: a news list parsed from a local JSON file, plus a banner and six shortcut tiles
 * that lead to news, video, listening and book screens. initView first adjusts the status bar,
 * then binds views and makes the fragment the click listener for the banner and tiles. initData
 * loads mItems and gives the same list to the adapter. Item clicks look up mItems by position and
 * open that item's page in WebActivity. setViewData sets the title bar from the app name and needs
 * initView's views already bound.
 */
package com.hs.cjd.vi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.activity.WebActivity;
import com.hs.cjd.vi.activity.XueBookActivity;
import com.hs.cjd.vi.activity.XueListenListActivity;
import com.hs.cjd.vi.activity.XueNewsActivity;
import com.hs.cjd.vi.activity.XueVideoListActivity;
import com.hs.cjd.vi.adapter.XueNewsAdapter;
import com.hs.cjd.vi.base.BaseFragment;
import com.hs.cjd.vi.bean.XueNewsListBean;
import com.hs.cjd.vi.utils.LocalJsonUtils;
import com.hs.cjd.vi.utils.StatusBarUtil;

import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    private ListView mListView;
    private ImageView mIv_image;
    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private LinearLayout mLl_home_5;
    private LinearLayout mLl_home_6;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private LinearLayout mLl_home_7;
    private LinearLayout mLl_home_8;
    private LinearLayout mLl_home_9;
    private LinearLayout mLl_home_10;
    private LinearLayout mLl_home_11;
    private LinearLayout mLl_home_12;
    private LinearLayout mLl_home_13;
    private LinearLayout mLl_home_14;
    private LinearLayout mLl_home_15;
    private LinearLayout mLl_home_16;
    private LinearLayout mLl_home_17;
    private LinearLayout mLl_home_18;
    private LinearLayout mLl_home_19;
    private LinearLayout mLl_home_20;
    private LinearLayout mLl_home_21;
    private LinearLayout mLl_home_22;
    private LinearLayout mLl_home_23;
    private LinearLayout mLl_home_24;
    private LinearLayout mLl_home_25;
    private LinearLayout mLl_home_26;
    private LinearLayout mLl_home_27;
    private LinearLayout mLl_home_28;
    private LinearLayout mLl_home_29;
    private LinearLayout mLl_home_30;
    private LinearLayout mLl_home_31;
    /**
     * Filled in initData from the nested data.list.data path and read by the item click listener.
     * It is shared with the adapter, so row positions line up with indexes.
     */
    private List<XueNewsListBean.DataBeanX.ListBean.DataBean> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Runs before any view lookup. It passes the host activity from getActivity() and null as
        // the view argument.
        setStatusBar();
        mListView = (ListView) findView(R.id.list_view);
        mListView.setFocusable(false);
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mIv_image = (ImageView) findView(R.id.iv_image);
        mLl_home_1 = (LinearLayout) findView(R.id.ll_home_1);
        mLl_home_2 = (LinearLayout) findView(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout) findView(R.id.ll_home_3);
        mLl_home_4 = (LinearLayout) findView(R.id.ll_home_4);
        mLl_home_5 = (LinearLayout) findView(R.id.ll_home_5);
        mLl_home_6 = (LinearLayout) findView(R.id.ll_home_6);

        mIv_image.setOnClickListener(this);
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);
        mLl_home_5.setOnClickListener(this);
        mLl_home_6.setOnClickListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Needs mItems to have been set by initData. The page URL is a fixed content
                // endpoint with the item's id appended, and the item title is passed under "name".
                XueNewsListBean.DataBeanX.ListBean.DataBean bean = mItems.get(position);
                Intent intent = new Intent(mActivity, WebActivity.class);
                String url = "http://www.baoxuexi.cn/bxxApis/information/getInfomationContent/" + bean.id;
                intent.putExtra("url", url);
                intent.putExtra("name", bean.title);
                startActivity(intent);
            }
        });
    }

    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
    }

    @Override
    protected void initData() {
        String json = LocalJsonUtils.getJson(mActivity, "学习推荐.json");
        XueNewsListBean bean = LocalJsonUtils.JsonToObject(json, XueNewsListBean.class);
        // Each level of bean.data.list.data is dereferenced directly, so JSON text missing any of
        // these levels throws a NullPointerException here.
        mItems = bean.data.list.data;
        XueNewsAdapter xueNewsAdapter = new XueNewsAdapter(mActivity, mItems);
        mListView.setAdapter(xueNewsAdapter);
    }

    @Override
    protected void setViewData() {
        // INVISIBLE hides the left title text but keeps its space. The title text comes from the
        // app_name string resource.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText(R.string.app_name);
    }

    @Override
    public void onClick(View v) {
        // The banner opens XueBookActivity with "9", which follows the "1" to "8" codes that
        // FourthFragment sends. Tiles 1 to 4 open XueNewsActivity with types "1" to "4". Tiles 5
        // and 6 instead send a String "ID" to the video and listen list screens. Every extra here
        // is a String.
        switch (v.getId()) {
            case R.id.iv_image:
                Intent intent = new Intent(mActivity, XueBookActivity.class);
                intent.putExtra("type", "9");
                startActivity(intent);
                break;
            case R.id.ll_home_1:
                Intent intent1 = new Intent(mActivity, XueNewsActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.ll_home_2:
                Intent intent2 = new Intent(mActivity, XueNewsActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.ll_home_3:
                Intent intent3 = new Intent(mActivity, XueNewsActivity.class);
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            case R.id.ll_home_4:
                Intent intent4 = new Intent(mActivity, XueNewsActivity.class);
                intent4.putExtra("type", "4");
                startActivity(intent4);
                break;
            case R.id.ll_home_5:
                Intent intent5 = new Intent(mActivity, XueVideoListActivity.class);
                intent5.putExtra("ID", "1446");
                startActivity(intent5);
                break;
            case R.id.ll_home_6:
                Intent intent6 = new Intent(mActivity, XueListenListActivity.class);
                intent6.putExtra("ID", "53");
                startActivity(intent6);
                break;
        }
    }
}
