/*
 * Edits a single profile string, either the nickname or the study motto, chosen by the intent's
 * type extra. The preference key is fixed in onCreate before the views are built, because both
 * initData and setViewData read it. initData preloads the stored value into the input, and
 * setViewData picks the title from the key. Saving writes the text back under the same key and
 * closes the page, while empty input is refused with a toast.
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
 * 修改昵称（type 1）或学习宣言（type 2）
 */
public class EditTextActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvTitleRight;
    private EditText mEtContent;
    private String mKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // Only the string "1" selects name; any other value, including a missing extra, selects
        // tips.
        mKey = "1".equals(getIntent().getStringExtra("type")) ? "name" : "tips";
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
        // The shared edit layout has two inputs. Only et_name is used here, so the second one is
        // hidden.
        findViewById(R.id.et_tips).setVisibility(View.GONE);
        mTvTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mEtContent.setText(RxSPTool.getString(this, mKey));
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(mKey.equals("name") ? "修改昵称" : "学习宣言");
        mTvTitleRight.setText("保存");
        mTvTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right://保存
                String content = mEtContent.getText().toString();
                // Empty text is refused rather than saved, so a stored value is never replaced by
                // a blank one, and the page stays open for another try.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showMyToast(this, "请输入内容");
                } else {
                    RxSPTool.putString(this, mKey, content);
                    ToastUtils.showMyToast(this, "保存成功");
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
