/*
 * Binds MyRenZFaileFragment's lv_my_faile to the view with id lv_renz and tv_listview_empty to the
 * view of the same name, then nulls both on unbind. The quoted field name is what ButterKnife
 * reports if a required view is absent or has the wrong type.
 */
package com.dalderel.activity.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalderel.baseandroid.R;

public class MyRenZFaileFragment$$ViewBinder<T extends MyRenZFaileFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_renz, "field 'lv_my_faile'");
        target.lv_my_faile = finder.castView(view, R.id.lv_renz, "field 'lv_my_faile'");
        view = finder.findRequiredView(source, R.id.tv_listview_empty, "field 'tv_listview_empty'");
        target.tv_listview_empty = finder.castView(view, R.id.tv_listview_empty, "field 'tv_listview_empty'");
    }

    @Override public void unbind(T target) {
        target.lv_my_faile = null;
        target.tv_listview_empty = null;
    }
}
