/*
 * Records a login locally. After checking that the phone and password fields are both non-empty,
 * it sets isLogin to true and stores the phone under phone, which are the keys the account page
 * reads. The password is only checked for presence and is not stored or compared here. The page
 * reuses the two-input edit layout and turns the inputs into a phone field and a masked password
 * field.
 */
package com.hs.cjd.vi.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.cjd.vi.R;
import com.hs.cjd.vi.base.BaseActivity;
import com.hs.cjd.vi.utils.RxSPTool;
import com.hs.cjd.vi.utils.ToastUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvTitleRight;
    private EditText mEtPhone;
    private EditText mEtPassword;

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
        // The shared layout's name and tips inputs serve as the phone and password fields here.
        mEtPhone = (EditText) findViewById(R.id.et_name);
        mEtPassword = (EditText) findViewById(R.id.et_tips);
        mTvTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("登录");
        mTvTitleRight.setText("登录");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mEtPhone.setHint("请输入手机号");
        mEtPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        mEtPassword.setHint("请输入密码");
        // The password variation is combined with the text class so that typed characters are
        // masked inside a plain text field.
        mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right://登录
                String phone = mEtPhone.getText().toString();
                // Phone is checked first, so when both fields are empty only the phone prompt
                // appears.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast(this, "请输入手机号");
                } else if (TextUtils.isEmpty(mEtPassword.getText().toString())) {
                    ToastUtils.showMyToast(this, "请输入密码");
                } else {
                    RxSPTool.putBoolean(this, "isLogin", true);
                    RxSPTool.putString(this, "phone", phone);
                    ToastUtils.showMyToast(this, "登录成功");
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
