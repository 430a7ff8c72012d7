/*
 * Reuses the sure and cancel buttons as two share targets, so setWXListener and setQQListener
 * simply replace those buttons' click listeners.
 */
package com.hs.cjd.vi.view;

import android.content.Context;
import android.view.View;

/**
 * 分享到微信 / QQ
 */
public class RxDialogShare extends RxDialogSureCancel {
    public RxDialogShare(Context context) {
        super(context);
        setContent("分享到");
        mTvSure.setText("微信");
        mTvCancel.setText("QQ");
    }

    public void setWXListener(View.OnClickListener listener) {
        setSureListener(listener);
    }

    public void setQQListener(View.OnClickListener listener) {
        setCancelListener(listener);
    }
}
