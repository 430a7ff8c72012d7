/*
 * A title-less dialog built from one layout, with content text, sure, cancel and an extra button.
 * Subclasses change the texts and listeners through the protected views.
 */
package com.hs.cjd.vi.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hs.cjd.vi.R;

/**
 * 确定 / 取消对话框，其他对话框共用它的布局
 */
public class RxDialogSureCancel extends Dialog {
    protected TextView mTvContent;
    protected TextView mTvSure;
    protected TextView mTvCancel;
    protected TextView mTvOther;

    public RxDialogSureCancel(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView, which would otherwise throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sure_cancel);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        // The extra button is only looked up here; any subclass that needs it sets its text,
        // visibility and listener.
        mTvOther = (TextView) findViewById(R.id.tv_other);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }
}
