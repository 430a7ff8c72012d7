// Stand-in for Android-PickerView's CustomListener (not served by Maven Central): lets the caller wire its own layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
