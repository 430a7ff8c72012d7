/*
 * Collects free-text feedback and appends it to the list kept in the feedback store under the
 * string key. It reuses the two-input edit layout with only the first input visible, and it closes
 * after a successful submit.
 */
package com.hs.cjd.vi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.base.BaseActivity;
import com.hs.cjd.vi.utils.ListDataSave;
import com.hs.cjd.vi.utils.ToastUtils;

import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvTitleRight;
    private EditText mEtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mEtContent = (EditText) findViewById(R.id.et_name);
        // The second input of the shared layout is not needed for feedback, so it is hidden.
        findViewById(R.id.et_tips).setVisibility(View.GONE);
        mTvTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("意见反馈");
        mTvTitleRight.setText("提交");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mEtContent.setHint("请输入您的意见或建议");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right://提交
                String content = mEtContent.getText().toString();
                // Empty input stops here with a toast, and the page stays open so text can still
                // be entered.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showMyToast(this, "请输入反馈内容");
                } else {
                    // Reads the whole list, appends the new text and writes the list back. Each
                    // submission adds one entry, and identical text is stored again as a separate
                    // entry.
                    ListDataSave dataSave = new ListDataSave(this, "feedback");
                    List<String> dataList = dataSave.getDataList("string");
                    dataList.add(content);
                    dataSave.setDataList("string", dataList);
                    ToastUtils.showMyToast(this, "感谢您的反馈");
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
