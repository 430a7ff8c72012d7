/*
 * Offers the camera or the gallery as the image source and starts either one through RxPhotoTool
 * from the given fragment. The result therefore returns to that fragment's onActivityResult. Each
 * choice closes the dialog after launching, and the cancel button only closes it.
 */
package com.hs.cjd.vi.view;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 选择头像来源：拍照 / 相册
 */
public class RxDialogChooseImage extends RxDialogSureCancel {
    public enum LayoutType {
        TITLE
    }

    public RxDialogChooseImage(final Fragment fragment, LayoutType layoutType) {
        super(fragment.getActivity());
        setContent("选择图片");
        mTvSure.setText("拍照");
        mTvOther.setText("相册");
        // The third button is shown explicitly because it carries the gallery choice.
        mTvOther.setVisibility(View.VISIBLE);
        setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openCameraImage(fragment);
                cancel();
            }
        });
        mTvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openLocalImage(fragment);
                cancel();
            }
        });
        setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }
}
