// Stand-in for uCrop's UCropActivity (not served by Maven Central): center-crops and scales without any UI.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Finishes on creation, saving the largest centred region of the requested ratio, shrunk to fit
 * the max size, and returns the output or error; uCrop instead waits for the user to set the crop.
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(input, bounds);
            if (bounds.outMimeType == null) {
                throw new IOException("Cannot decode " + input);
            }
            Bitmap src = decode(input, null);
            float ratio = intent.getFloatExtra(UCrop.EXTRA_ASPECT_X, src.getWidth())
                    / intent.getFloatExtra(UCrop.EXTRA_ASPECT_Y, src.getHeight());
            int w = Math.min(src.getWidth(), Math.round(src.getHeight() * ratio));
            int h = Math.min(src.getHeight(), Math.round(w / ratio));
            float scale = Math.min(1f, Math.min((float) intent.getIntExtra(UCrop.EXTRA_MAX_W, w) / w,
                    (float) intent.getIntExtra(UCrop.EXTRA_MAX_H, h) / h));
            Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
            Bitmap result = Bitmap.createScaledBitmap(cropped, Math.round(w * scale), Math.round(h * scale), true);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                // Always JPEG at quality 90, whereas uCrop takes format and quality from its
                // options and only defaults to these.
                result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
