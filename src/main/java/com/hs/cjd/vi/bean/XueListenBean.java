/*
 * Gson target for listening JSON, read as data.audiolist, where each entry holds a title and an
 * audio URL matched by key.
 */
package com.hs.cjd.vi.bean;

import java.util.List;

public class XueListenBean {
    public DataBean data;

    public static class DataBean {
        public List<AudiolistBean> audiolist;

        public static class AudiolistBean {
            public String title;
            public String audiourl;
        }
    }
}
