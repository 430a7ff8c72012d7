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

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            Bitmap src;
            try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(UCrop.EXTRA_INPUT))) {
                src = BitmapFactory.decodeStream(in);
            }
            if (src == null) {
                throw new IOException("Cannot decode the source image");
            }
            float ratio = intent.getFloatExtra(UCrop.EXTRA_ASPECT_X, src.getWidth())
                    / intent.getFloatExtra(UCrop.EXTRA_ASPECT_Y, src.getHeight());
            int w = Math.min(src.getWidth(), Math.round(src.getHeight() * ratio));
            int h = Math.min(src.getHeight(), Math.round(w / ratio));
            float scale = Math.min(1f, Math.min((float) intent.getIntExtra(UCrop.EXTRA_MAX_W, w) / w,
                    (float) intent.getIntExtra(UCrop.EXTRA_MAX_H, h) / h));
            Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
            Bitmap result = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * scale)),
                    Math.max(1, Math.round(h * scale)), true);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
