/*
 * Edits the nickname and the study motto together on one screen, using the same name and tips
 * preference keys as EditTextActivity. initData fills both inputs from the stored values.
 * setViewData sets the title, the save button and the hints. The save button writes both values
 * back and closes the page, but nothing is written unless both fields are filled.
 */
package com.hs.cjd.vi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.base.BaseActivity;
import com.hs.cjd.vi.utils.RxSPTool;
import com.hs.cjd.vi.utils.ToastUtils;

/**
 * 编辑资料：昵称和学习宣言
 */
public class EditUserinfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvTitleRight;
    private EditText mEtName;
    private EditText mEtTips;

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
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtTips = (EditText) findViewById(R.id.et_tips);
        mTvTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mEtName.setText(RxSPTool.getString(this, "name"));
        mEtTips.setText(RxSPTool.getString(this, "tips"));
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("编辑资料");
        mTvTitleRight.setText("保存");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mEtName.setHint("请输入昵称");
        mEtTips.setHint("请输入学习宣言");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right://保存
                String name = mEtName.getText().toString();
                String tips = mEtTips.getText().toString();
                // Both fields are checked before either one is written, so a refused save leaves
                // both stored values as they were. For example, a new name with an empty motto
                // shows the toast and keeps the old name as well.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(tips)) {
                    ToastUtils.showMyToast(this, "请填写昵称和学习宣言");
                } else {
                    // These are the same keys that the account page clears on logout.
                    RxSPTool.putString(this, "name", name);
                    RxSPTool.putString(this, "tips", tips);
                    ToastUtils.showMyToast(this, "保存成功");
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
