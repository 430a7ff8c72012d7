/*
 * Lists audio entries by title through TitleAdapter; the audio URL held in each item does not
 * appear in the row.
 */
package com.hs.cjd.vi.adapter;

import android.content.Context;

import com.hs.cjd.vi.bean.XueListenBean;

import java.util.List;

public class XueListenAudioAdapter extends TitleAdapter<XueListenBean.DataBean.AudiolistBean> {
    public XueListenAudioAdapter(Context context, List<XueListenBean.DataBean.AudiolistBean> list) {
        super(context, list);
    }

    @Override
    protected String getTitle(XueListenBean.DataBean.AudiolistBean item) {
        return item.title;
    }
}
