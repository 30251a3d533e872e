/*
 * Base list adapter over a list owned by the caller: count and items are read live from mData, so
 * the owner changes that list and then calls notifyDataSetChanged.
 */
package com.dalderel.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类，子类只需实现getView
 */
public abstract class MyBaseAdpater<T> extends BaseAdapter {

    protected Context context;
    protected List<T> mData;
    protected LayoutInflater mInflater;
    protected String mAdapaterName;

    public MyBaseAdpater(Context context, List<T> mData) {
        this.context = context;
        // Kept by reference, not copied.
        this.mData = mData;
        mInflater = LayoutInflater.from(context);
        mAdapaterName = getClass().getSimpleName();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids do not stay stable when the data changes.
        return position;
    }
}
