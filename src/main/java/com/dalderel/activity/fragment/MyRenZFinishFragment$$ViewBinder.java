/*
 * Binds MyRenZFinishFragment's lv_my_finish to the view with id lv_dingdan and tv_listview_empty
 * to the view of the same name, and nulls both on unbind. If a required view is missing or has the
 * wrong type, ButterKnife's error names the quoted field.
 */
package com.dalderel.activity.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalderel.baseandroid.R;

public class MyRenZFinishFragment$$ViewBinder<T extends MyRenZFinishFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_dingdan, "field 'lv_my_finish'");
        target.lv_my_finish = finder.castView(view, R.id.lv_dingdan, "field 'lv_my_finish'");
        view = finder.findRequiredView(source, R.id.tv_listview_empty, "field 'tv_listview_empty'");
        target.tv_listview_empty = finder.castView(view, R.id.tv_listview_empty, "field 'tv_listview_empty'");
    }

    @Override public void unbind(T target) {
        target.lv_my_finish = null;
        target.tv_listview_empty = null;
    }
}
