/*
 * Lists Disease entries by name in item_xiangmurenz rows, inflating a row only when none is
 * offered for reuse and otherwise taking the holder back from the view's tag.
 */
package com.dalderel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalderel.base.MyBaseAdpater;
import com.dalderel.baseandroid.R;
import com.dalderel.model.Disease;

import java.util.List;

/**
 * Adapter for Disease entries. Rows are inflated and recycled, and each shows its disease name.
 */
public class MyYRenzListAdapter extends MyBaseAdpater<Disease> {

    public MyYRenzListAdapter(Context context, List<Disease> mData) {
        super(context, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_xiangmurenz, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the text changes per position; everything else about the row comes from the layout.
        mViewHolder.view.setText(mData.get(position).getDiseaseName());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.view)
        TextView view;

        /**
         * ButterKnife looks up R.id.view here once per inflated row, and the lookup is required.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
