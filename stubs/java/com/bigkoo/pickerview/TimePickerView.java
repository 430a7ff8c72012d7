// Stand-in for Android-PickerView's TimePickerView (not served by Maven Central): an AlertDialog with a DatePicker.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder mBuilder;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        final DatePicker picker = new DatePicker(mBuilder.mContext);
        new AlertDialog.Builder(mBuilder.mContext)
                .setView(picker)
                .setCancelable(mBuilder.mOutSideCancelable)
                .setNegativeButton(mBuilder.mCancelText, null)
                .setPositiveButton(mBuilder.mSubmitText, (dialog, which) -> mBuilder.mListener.onTimeSelect(
                        new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()).getTime(), null))
                .show();
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private String mCancelText;
        private String mSubmitText;
        private boolean mOutSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /**
         * The flags are ignored in the stub: only a date is picked and the time is midnight,
         * unlike the library, which shows the chosen wheels, hours included.
         */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setCancelText(String text) {
            mCancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            mSubmitText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            mOutSideCancelable = cancelable;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
