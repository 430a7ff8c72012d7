/*
 * Supplies each recipe's title as the row text, while TitleAdapter handles counting and row
 * inflation.
 */
package com.hs.cjd.vi.adapter;

import android.content.Context;

import com.hs.cjd.vi.bean.FoodListBean;

import java.util.List;

public class FoodGirdAdapter extends TitleAdapter<FoodListBean.ListBean> {
    public FoodGirdAdapter(Context context, List<FoodListBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String getTitle(FoodListBean.ListBean item) {
        return item.title;
    }
}
