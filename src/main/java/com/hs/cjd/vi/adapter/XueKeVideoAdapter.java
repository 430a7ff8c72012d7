/*
 * Lists videos by title; row inflation and counting come from TitleAdapter, and this class only
 * picks the text shown.
 */
package com.hs.cjd.vi.adapter;

import android.content.Context;

import com.hs.cjd.vi.bean.XueVideoBean;

import java.util.List;

public class XueKeVideoAdapter extends TitleAdapter<XueVideoBean.DataBean> {
    public XueKeVideoAdapter(Context context, List<XueVideoBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getTitle(XueVideoBean.DataBean item) {
        return item.title;
    }
}
