/*
 * Lists the log records kept in the beiwang list store and opens WriteActivity to add a new one.
 * The list is rebuilt in onResume rather than in initData, so a record added on the write page
 * appears as soon as this page is shown again. When there are no rows, the list view shows
 * tv_empty in place of the list.
 */
package com.hs.cjd.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.base.BaseActivity;
import com.hs.cjd.vi.utils.ListDataSave;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的日志（type 3）：列出 WriteActivity 存下的记录
 */
public class EmptyActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvTitleRight;
    private ListView mListView;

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
        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mListView = (ListView) findViewById(R.id.list_view);
        mListView.setEmptyView(findViewById(R.id.tv_empty));
        mTvTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    // 新增日志后回到本页重新读取
    @Override
    protected void onResume() {
        super.onResume();
        // A fresh list and a new adapter are built on each resume, so rows never pile up from
        // earlier visits.
        List<String> rows = new ArrayList<>();
        // 每条记录为 金额,时间,种类,注数
        for (String entry : new ListDataSave(this, "beiwang").getDataList("string")) {
            // Each entry must split into at least four comma-separated fields. For example,
            // "5,t,k,2" becomes the row "k 2注 5元" with "t" on the next line.
            String[] parts = entry.split(",");
            rows.add(parts[2] + " " + parts[3] + "注 " + parts[0] + "元\n" + parts[1]);
        }
        mListView.setAdapter(new ArrayAdapter<>(this, R.layout.item_list, rows));
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("我的日志");
        mTvTitleRight.setText("新增");
        mTvTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right://新增
                // No result is awaited: the new record shows up through onResume when this page
                // comes back.
                startActivity(new Intent(this, WriteActivity.class));
                break;
            default:
                break;
        }
    }
}
