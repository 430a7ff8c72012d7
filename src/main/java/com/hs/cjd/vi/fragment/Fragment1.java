/*
 * Recipe home page: a list of the latest recipes read from a local JSON file, plus a banner image
 * and four shortcut tiles that open FoodListActivity with a numeric type. initView binds the views
 * and listeners. initData parses the JSON into mItems and hands that same list to the adapter.
 * Item clicks then read mItems by position to open FoodDetailActivity. setImageViewWideHigh sizes
 * an ImageView to the screen width while keeping a bitmap's aspect ratio.
 */
package com.hs.cjd.vi.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.activity.FoodDetailActivity;
import com.hs.cjd.vi.activity.FoodListActivity;
import com.hs.cjd.vi.adapter.FoodGirdAdapter;
import com.hs.cjd.vi.base.BaseFragment;
import com.hs.cjd.vi.bean.FoodListBean;
import com.hs.cjd.vi.utils.LocalJsonUtils;

import java.util.List;

/**
 * 菜谱里首页
 */
public class Fragment1 extends BaseFragment {

    private ListView mListView;
    private ImageView mIv_image;
    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    /**
     * Set in initData and read by the item click listener. It is the same list object given to the
     * adapter, so a list row position is also a valid index here.
     */
    private List<FoodListBean.ListBean> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_1;
    }

    @Override
    protected void initView() {
        mListView = (ListView) findView(R.id.list_view);
        mListView.setFocusable(false);
        mIv_image = (ImageView) findView(R.id.iv_image);
        mLl_home_1 = (LinearLayout) findView(R.id.ll_home_1);
        mLl_home_2 = (LinearLayout) findView(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout) findView(R.id.ll_home_3);
        mLl_home_4 = (LinearLayout) findView(R.id.ll_home_4);

        mIv_image.setOnClickListener(this);
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on initData having filled mItems before any click. The recipe id is
                // turned into a String with + "", so FoodDetailActivity gets "ID" as a String
                // extra.
                FoodListBean.ListBean bean = mItems.get(position);
                Intent intent = new Intent(mActivity, FoodDetailActivity.class);
                intent.putExtra("ID", bean.id + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String json = LocalJsonUtils.getJson(mActivity, "菜谱最新.json");
        FoodListBean bean = LocalJsonUtils.JsonToObject(json, FoodListBean.class);
        mItems = bean.list;
        FoodGirdAdapter gridAdapter = new FoodGirdAdapter(mActivity, mItems);
        mListView.setAdapter(gridAdapter);
    }

    @Override
    protected void setViewData() {
    }

    @Override
    public void onClick(View v) {
        // Unlike the String codes used in the other fragments, these type values are put as int
        // extras: 8 for the banner and 9 to 12 for the four tiles. FoodListActivity therefore has
        // to read them with getIntExtra.
        switch (v.getId()) {
            case R.id.iv_image:
                Intent intent9 = new Intent(mActivity, FoodListActivity.class);
                intent9.putExtra("type", 8);
                startActivity(intent9);
                break;
            case R.id.ll_home_1:
                Intent intent10 = new Intent(mActivity, FoodListActivity.class);
                intent10.putExtra("type", 9);
                startActivity(intent10);
                break;
            case R.id.ll_home_2:
                Intent intent21 = new Intent(mActivity, FoodListActivity.class);
                intent21.putExtra("type", 10);
                startActivity(intent21);
                break;
            case R.id.ll_home_3:
                Intent intent31 = new Intent(mActivity, FoodListActivity.class);
                intent31.putExtra("type", 11);
                startActivity(intent31);
                break;
            case R.id.ll_home_4:
                Intent intent41 = new Intent(mActivity, FoodListActivity.class);
                intent41.putExtra("type", 12);
                startActivity(intent41);
                break;
        }
    }

    /**
     * Fills the screen width and sets the height from the bitmap's height-to-width ratio. For
     * example, a 400×300 bitmap on a 1080-pixel-wide screen gives a ratio of 0.75 and a height of
     * 810.
     */
    public void setImageViewWideHigh(ImageView imageView, Bitmap bitmap) {
        ViewGroup.LayoutParams parm = imageView.getLayoutParams();

        // 得到图片的宽高
        float bitWidth = bitmap.getWidth();
        float bithight = bitmap.getHeight();

        // 高宽度比例
        float bitScalew = bithight / bitWidth;
        // 获得屏幕的宽高
        WindowManager wManager = mActivity.getWindowManager();
        DisplayMetrics dMetrics = new DisplayMetrics();
        wManager.getDefaultDisplay().getMetrics(dMetrics);

        // 屏幕的宽和高
        int Width = dMetrics.widthPixels;
        int Hight = dMetrics.heightPixels;
        // 设置显示图片的宽和高

        parm.width = Width;
        parm.height = (int) (Width * bitScalew);

        // 设置显示图片的中心方式

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        // 设置Iamgeview位置
        imageView.setLayoutParams(parm);
        // 添加图片
        imageView.setImageBitmap(bitmap);
    }
}
