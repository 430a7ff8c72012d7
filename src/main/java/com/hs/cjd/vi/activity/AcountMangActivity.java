/*
 * Shows which phone number is logged in and offers to log out of it. Login state lives in shared
 * preferences under isLogin and phone, which LoginActivity writes. Logging out clears those keys
 * plus name, tips and headPath. The logout button is made visible only when isLogin is true and a
 * phone is stored, and a sure/cancel dialog must be confirmed before anything is erased.
 */
package com.hs.cjd.vi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.base.BaseActivity;
import com.hs.cjd.vi.utils.RxSPTool;
import com.hs.cjd.vi.utils.ToastUtils;
import com.hs.cjd.vi.view.RxDialogSureCancel;

/**
 * 账号管理
 */
public class AcountMangActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvTitleRight;
    private TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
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
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("账号管理");
        String phone = RxSPTool.getString(this, "phone");
        // Both checks must pass: a true flag with an empty or missing phone still shows 未登录. In
        // that case the right button is never made visible here, so it keeps whatever visibility
        // the layout gives it.
        if (RxSPTool.getBoolean(this, "isLogin") && !TextUtils.isEmpty(phone)) {
            mTvContent.setText("当前账号：" + phone);
            mTvTitleRight.setText("注销账号");
            mTvTitleRight.setVisibility(View.VISIBLE);
        } else {
            mTvContent.setText("未登录");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right://注销账号
                // Declared final so the two anonymous listeners below can close the same dialog.
                final RxDialogSureCancel dialog = new RxDialogSureCancel(this);
                dialog.setContent("注销后账号信息将被清除，确定注销？");
                dialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is reset first, and then each profile key is overwritten with
                        // null. name and tips are the values that the nickname and motto edit
                        // pages store.
                        RxSPTool.putBoolean(AcountMangActivity.this, "isLogin", false);
                        for (String key : new String[]{"phone", "name", "tips", "headPath"}) {
                            RxSPTool.putString(AcountMangActivity.this, key, null);
                        }
                        dialog.cancel();
                        ToastUtils.showMyToast(AcountMangActivity.this, "账号已注销");
                        // Closes the page straight after logout, so the old account text is not
                        // left on screen.
                        finish();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }
}
