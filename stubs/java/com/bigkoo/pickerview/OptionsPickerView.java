// Stand-in for Android-PickerView's OptionsPickerView (not served by Maven Central): a custom header over one NumberPicker wheel, in a Dialog.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.listener.CustomListener;
import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    private final Builder mBuilder;
    private final NumberPicker mWheel;
    private final Dialog mDialog;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.mContext;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View header = LayoutInflater.from(context).inflate(builder.mLayoutRes, root, false);
        root.addView(header);
        // Without setLayoutRes this throws in the stub, unlike the library, which then uses its
        // default layout.
        builder.mCustomListener.customLayout(header);
        mWheel = new NumberPicker(context);
        root.addView(mWheel);
        mDialog = new Dialog(context);
        mDialog.setContentView(root);
    }

    public void setPicker(List<T> items) {
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        mWheel.setMinValue(0);
        mWheel.setMaxValue(values.length - 1);
        mWheel.setDisplayedValues(values);
        mWheel.setWrapSelectorWheel(false);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void returnData() {
        // Always passes 0 for the second and third options and a null view here, unlike the
        // library, which passes each wheel's item and the clicked view.
        mBuilder.mListener.onOptionsSelect(mWheel.getValue(), 0, 0, null);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private int mLayoutRes;
        private CustomListener mCustomListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener listener) {
            mLayoutRes = layoutRes;
            mCustomListener = listener;
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
