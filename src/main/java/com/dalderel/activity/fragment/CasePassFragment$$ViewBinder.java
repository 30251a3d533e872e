/*
 * Binds the lv_anli list view of a CasePassFragment to its lv_pass field and the empty-state text
 * view to tv_listview_empty; unbind nulls both.
 */
package com.dalderel.activity.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalderel.baseandroid.R;

public class CasePassFragment$$ViewBinder<T extends CasePassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If lv_anli is absent from source, binding fails with the description naming field 'lv_pass'
    // rather than the id.
    view = finder.findRequiredView(source, R.id.lv_anli, "field 'lv_pass'");
    target.lv_pass = finder.castView(view, R.id.lv_anli, "field 'lv_pass'");
    view = finder.findRequiredView(source, R.id.tv_listview_empty, "field 'tv_listview_empty'");
    target.tv_listview_empty = finder.castView(view, R.id.tv_listview_empty, "field 'tv_listview_empty'");
  }

  @Override
  public void unbind(T target) {
    target.lv_pass = null;
    target.tv_listview_empty = null;
  }
}
