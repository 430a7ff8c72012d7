/*
 * Reads a bundled asset into a UTF-8 string and hands JSON text to Gson to build an object of a
 * given class.
 */
package com.hs.cjd.vi.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 中的本地 json
 */
public class LocalJsonUtils {
    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the stream, which is read in 4096-byte chunks until read
        // returns -1.
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // A missing asset or a read error is printed and not rethrown. Callers then get
            // whatever bytes were read, possibly none, as the returned text.
            e.printStackTrace();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static <T> T JsonToObject(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
