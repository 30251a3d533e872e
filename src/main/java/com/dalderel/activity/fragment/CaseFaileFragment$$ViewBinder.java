/*
 * Binds the lv_anli list view of a CaseFaileFragment to its lv_faile field and the empty-state
 * text view to tv_listview_empty; unbind nulls both.
 */
package com.dalderel.activity.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalderel.baseandroid.R;

public class CaseFaileFragment$$ViewBinder<T extends CaseFaileFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, not the id, so a missing lv_anli view is reported as
    // field 'lv_faile'.
    view = finder.findRequiredView(source, R.id.lv_anli, "field 'lv_faile'");
    target.lv_faile = finder.castView(view, R.id.lv_anli, "field 'lv_faile'");
    view = finder.findRequiredView(source, R.id.tv_listview_empty, "field 'tv_listview_empty'");
    target.tv_listview_empty = finder.castView(view, R.id.tv_listview_empty, "field 'tv_listview_empty'");
  }

  @Override
  public void unbind(T target) {
    target.lv_faile = null;
    target.tv_listview_empty = null;
  }
}
