/*
 * Base for list adapters whose rows are single TextViews. Subclasses only turn an item into a
 * string, and this class handles counts, item lookup and row views over the list it was given.
 */
package com.hs.cjd.vi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hs.cjd.vi.R;

import java.util.List;

/**
 * 列表适配器的共同部分：每行一个标题
 */
public abstract class TitleAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mList;

    public TitleAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    protected abstract String getTitle(T item);

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only a fresh row is inflated; the layout's root
        // must be a TextView for the cast below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list, parent, false);
        }
        ((TextView) convertView).setText(getTitle(getItem(position)));
        return convertView;
    }
}
