/*
 * Gson target for news JSON nested three levels deep. Callers reach the items through
 * data.list.data, and each item has a numeric id and a title.
 */
package com.hs.cjd.vi.bean;

import java.util.List;

public class XueNewsListBean {
    public DataBeanX data;

    public static class DataBeanX {
        public ListBean list;

        public static class ListBean {
            public List<DataBean> data;

            public static class DataBean {
                public int id;
                public String title;
            }
        }
    }
}
