/*
 * Shows a book-recommendation page whose seven image tiles and a "more" link each open
 * XueBookActivity with a different category code. initView binds the views from fragment_fourth
 * and makes the fragment the click listener for all of them. setViewData fills in the title bar,
 * and onClick maps the tapped view's id to a code. setViewData touches views bound in initView, so
 * initView must have run first; initData does nothing here.
 */
package com.hs.cjd.vi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.activity.XueBookActivity;
import com.hs.cjd.vi.base.BaseFragment;

public class FourthFragment extends BaseFragment {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mLl_home_1;
    private ImageView mLl_home_2;
    private ImageView mLl_home_3;
    private ImageView mLl_home_4;
    private ImageView mLl_home_5;
    private ImageView mLl_home_6;
    private ImageView mLl_home_7;
    private TextView mTv_more;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fourth;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mLl_home_1 = (ImageView) findView(R.id.ll_home_1);
        mLl_home_2 = (ImageView) findView(R.id.ll_home_2);
        mLl_home_3 = (ImageView) findView(R.id.ll_home_3);
        mLl_home_4 = (ImageView) findView(R.id.ll_home_4);
        mLl_home_5 = (ImageView) findView(R.id.ll_home_5);
        mLl_home_6 = (ImageView) findView(R.id.ll_home_6);
        mLl_home_7 = (ImageView) findView(R.id.ll_home_7);
        mTv_more = (TextView) findView(R.id.tv_more);

        // Passing this works because the fragment is a View.OnClickListener through BaseFragment.
        // All eight views share the single onClick below, which tells them apart by view id.
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);
        mLl_home_5.setOnClickListener(this);
        mLl_home_6.setOnClickListener(this);
        mLl_home_7.setOnClickListener(this);
        mTv_more.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        // INVISIBLE rather than GONE hides the left title text but keeps its space in the layout.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("书籍推荐");
    }

    @Override
    public void onClick(View v) {
        // Each case sends its code as a String extra under "type", so XueBookActivity has to read
        // it with getStringExtra. Tiles 1 to 7 send "1" to "7" and the more link sends "8". A view
        // id with no matching case does nothing.
        switch (v.getId()) {
            case R.id.ll_home_1:
                Intent intent1 = new Intent(mActivity, XueBookActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.ll_home_2:
                Intent intent2 = new Intent(mActivity, XueBookActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.ll_home_3:
                Intent intent3 = new Intent(mActivity, XueBookActivity.class);
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            case R.id.ll_home_4:
                Intent intent4 = new Intent(mActivity, XueBookActivity.class);
                intent4.putExtra("type", "4");
                startActivity(intent4);
                break;
            case R.id.ll_home_5:
                Intent intent5 = new Intent(mActivity, XueBookActivity.class);
                intent5.putExtra("type", "5");
                startActivity(intent5);
                break;
            case R.id.ll_home_6:
                Intent intent6 = new Intent(mActivity, XueBookActivity.class);
                intent6.putExtra("type", "6");
                startActivity(intent6);
                break;
            case R.id.ll_home_7:
                Intent intent7 = new Intent(mActivity, XueBookActivity.class);
                intent7.putExtra("type", "7");
                startActivity(intent7);
                break;
            case R.id.tv_more:
                Intent intent8 = new Intent(mActivity, XueBookActivity.class);
                intent8.putExtra("type", "8");
                startActivity(intent8);
                break;
        }
    }
}
