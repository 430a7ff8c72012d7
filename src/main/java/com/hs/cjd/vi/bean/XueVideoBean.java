/*
 * Gson target for video JSON: a top-level "data" array of titled items.
 */
package com.hs.cjd.vi.bean;

import java.util.List;

public class XueVideoBean {
    public List<DataBean> data;

    public static class DataBean {
        public String title;
    }
}
