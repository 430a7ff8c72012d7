// Stand-in for the uCrop library (not served by Maven Central): builds the intent for UCropActivity and reads its result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    static final String EXTRA_INPUT = "InputUri";
    static final String EXTRA_OUTPUT = "OutputUri";
    static final String EXTRA_ERROR = "Error";
    static final String EXTRA_ASPECT_X = "AspectRatioX";
    static final String EXTRA_ASPECT_Y = "AspectRatioY";
    static final String EXTRA_MAX_W = "MaxSizeX";
    static final String EXTRA_MAX_H = "MaxSizeY";

    private final Bundle mExtras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        mExtras.putParcelable(EXTRA_INPUT, source);
        mExtras.putParcelable(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        mExtras.putFloat(EXTRA_ASPECT_X, x);
        mExtras.putFloat(EXTRA_ASPECT_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        mExtras.putInt(EXTRA_MAX_W, width);
        mExtras.putInt(EXTRA_MAX_H, height);
        return this;
    }

    /**
     * The options are dropped in the stub, unlike uCrop, which copies their settings into the crop
     * intent.
     */
    public UCrop withOptions(Options options) {
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(mExtras), REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    // The crop has no UI here, so the UI options are accepted and not used.
    public static class Options {
        public void setAllowedGestures(int scale, int rotate, int all) {
        }

        public void setToolbarColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setMaxScaleMultiplier(float multiplier) {
        }

        public void setImageToCropBoundsAnimDuration(int duration) {
        }
    }
}
