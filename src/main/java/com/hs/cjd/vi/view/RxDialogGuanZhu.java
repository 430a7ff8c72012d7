/*
 * Reuses the sure/cancel dialog with a follow prompt; callers attach the sure button's action with
 * setSureListener.
 */
package com.hs.cjd.vi.view;

import android.content.Context;

/**
 * 关注公众号提示
 */
public class RxDialogGuanZhu extends RxDialogSureCancel {
    public RxDialogGuanZhu(Context context) {
        super(context);
        setContent("公众号“示例公众号”已复制，请前往微信搜索关注");
        mTvSure.setText("去微信");
    }
}
