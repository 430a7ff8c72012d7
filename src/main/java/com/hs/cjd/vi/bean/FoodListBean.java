/*
 * Gson target for recipe JSON: a top-level "list" array of items, each with an id, title and
 * content.
 */
package com.hs.cjd.vi.bean;

import java.util.List;

public class FoodListBean {
    public List<ListBean> list;

    public static class ListBean {
        public int id;
        public String title;
        public String content;
    }
}
