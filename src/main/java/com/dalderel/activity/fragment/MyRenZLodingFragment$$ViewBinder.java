/*
 * Binds MyRenZLodingFragment's lv_my_loding to the view with id lv_renz and tv_listview_empty to
 * the view of the same name, then nulls both on unbind. The quoted field name is what ButterKnife
 * reports when a required view is absent or has the wrong type.
 */
package com.dalderel.activity.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalderel.baseandroid.R;

public class MyRenZLodingFragment$$ViewBinder<T extends MyRenZLodingFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_renz, "field 'lv_my_loding'");
        target.lv_my_loding = finder.castView(view, R.id.lv_renz, "field 'lv_my_loding'");
        view = finder.findRequiredView(source, R.id.tv_listview_empty, "field 'tv_listview_empty'");
        target.tv_listview_empty = finder.castView(view, R.id.tv_listview_empty, "field 'tv_listview_empty'");
    }

    @Override public void unbind(T target) {
        target.lv_my_loding = null;
        target.tv_listview_empty = null;
    }
}
