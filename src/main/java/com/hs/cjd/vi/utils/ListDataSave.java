/*
 * Stores a list of strings as one JSON string under a key in a named private preferences file, and
 * reads it back with Gson.
 */
package com.hs.cjd.vi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 以 json 形式把字符串列表存进 SharedPreferences
 */
public class ListDataSave {
    private SharedPreferences mPreferences;

    public ListDataSave(Context context, String preferenceName) {
        mPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public void setDataList(String tag, List<String> dataList) {
        // apply writes asynchronously, and the whole list replaces any earlier value stored under
        // the tag.
        mPreferences.edit().putString(tag, new Gson().toJson(dataList)).apply();
    }

    public List<String> getDataList(String tag) {
        String json = mPreferences.getString(tag, null);
        // A tag that was never saved yields a new empty list rather than null, so callers can
        // iterate over the result straight away.
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
    }
}
