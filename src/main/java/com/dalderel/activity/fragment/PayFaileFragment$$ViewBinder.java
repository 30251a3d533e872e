/*
 * Ties PayFaileFragment's two view fields to its inflated layout: bind finds the order list and
 * its empty-state text by id and casts them into the fields, and unbind sets both back to null.
 */
package com.dalderel.activity.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalderel.baseandroid.R;

public class PayFaileFragment$$ViewBinder<T extends PayFaileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so binding fails with the quoted field description if the layout
    // lacks the id.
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
