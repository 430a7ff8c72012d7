/*
 * Shows each book as two lines, the book name above the author, with TitleAdapter doing the rest.
 * A null field prints as "null" through string concatenation.
 */
package com.hs.cjd.vi.adapter;

import android.content.Context;

import com.hs.cjd.vi.bean.XueBookListBean;

import java.util.List;

public class XueBookAdapter extends TitleAdapter<XueBookListBean.DataBean.BookListBean> {
    public XueBookAdapter(Context context, List<XueBookListBean.DataBean.BookListBean> list) {
        super(context, list);
    }

    @Override
    protected String getTitle(XueBookListBean.DataBean.BookListBean item) {
        return item.bookName + "\n" + item.author;
    }
}
