/*
 * Lists news or essay items by title through TitleAdapter. ZuoWenListActivity passes it the same
 * list it reads to find the tapped item's id.
 */
package com.hs.cjd.vi.adapter;

import android.content.Context;

import com.hs.cjd.vi.bean.XueNewsListBean;

import java.util.List;

public class XueNewsAdapter extends TitleAdapter<XueNewsListBean.DataBeanX.ListBean.DataBean> {
    public XueNewsAdapter(Context context, List<XueNewsListBean.DataBeanX.ListBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getTitle(XueNewsListBean.DataBeanX.ListBean.DataBean item) {
        return item.title;
    }
}
