/*
 * Connects FinishIndentFragment's two view fields to the views with ids lv_dingdan and
 * tv_listview_empty, and clears both again on unbind. findRequiredView fails with the quoted field
 * description when a view is missing, and castView converts the found view to the field's type.
 */
package com.dalderel.activity.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalderel.baseandroid.R;

public class FinishIndentFragment$$ViewBinder<T extends FinishIndentFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_dingdan, "field 'lv_dingdan'");
        target.lv_dingdan = finder.castView(view, R.id.lv_dingdan, "field 'lv_dingdan'");
        view = finder.findRequiredView(source, R.id.tv_listview_empty, "field 'tv_listview_empty'");
        target.tv_listview_empty = finder.castView(view, R.id.tv_listview_empty, "field 'tv_listview_empty'");
    }

    @Override public void unbind(T target) {
        target.lv_dingdan = null;
        target.tv_listview_empty = null;
    }
}
