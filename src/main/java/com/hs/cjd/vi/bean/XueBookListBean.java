/*
 * Gson target for book JSON. Field names must match the JSON keys, as in data.bookList entries
 * with bookName and author.
 */
package com.hs.cjd.vi.bean;

import java.util.List;

public class XueBookListBean {
    public DataBean data;

    public static class DataBean {
        public List<BookListBean> bookList;

        public static class BookListBean {
            public String bookName;
            public String author;
        }
    }
}
