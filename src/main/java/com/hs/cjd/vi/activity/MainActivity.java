/*
 * Hosts four bottom tabs, each backed by one fragment at the same index as its tab view. All
 * fragments are added once in initData and from then on are only shown or hidden, so each keeps
 * its state while another tab is selected. Activity results arriving here are passed on to every
 * fragment, and permission results are passed to XPermission.
 */
package com.hs.cjd.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.base.BaseActivity;
import com.hs.cjd.vi.fragment.Fragment1;
import com.hs.cjd.vi.fragment.FourthFragment;
import com.hs.cjd.vi.fragment.HomeFragment;
import com.hs.cjd.vi.fragment.PersonalFragment;
import com.hs.cjd.vi.utils.XPermission;

/**
 * 主界面：底部 首页 / 菜谱 / 书籍 / 我的
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView[] mTabs;
    private Fragment[] mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        // The tab order must match mFragments, because index i of one array goes with index i of
        // the other in showTab and onClick.
        mTabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_1), (TextView) findViewById(R.id.tv_tab_2),
                (TextView) findViewById(R.id.tv_tab_3), (TextView) findViewById(R.id.tv_tab_4)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        mFragments = new Fragment[]{new HomeFragment(), new Fragment1(), new FourthFragment(), new PersonalFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            transaction.add(R.id.fl_content, fragment);
        }
        // commitNow runs the adds at once, so showTab, which setViewData calls next, works on
        // fragments that are already attached.
        transaction.commitNow();
    }

    @Override
    protected void setViewData() {
        showTab(0);
    }

    /**
     * Shows the fragment at index and hides the rest in one transaction, and colours the selected
     * tab title_bg and the others gray. For example, index 2 shows the third fragment and
     * highlights the third tab.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
            mTabs[i].setTextColor(getResources().getColor(i == index ? R.color.title_bg : R.color.gray));
        }
        transaction.commitNow();
    }

    @Override
    public void onClick(View view) {
        // Finds the clicked tab's index by comparing the view by identity against the tab array.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == view) {
                showTab(i);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UCrop 以 Activity 启动，结果交给各个碎片处理
        for (Fragment fragment : mFragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so XPermission can finish the permission request it is tracking.
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
