/*
 * Binds the lv_anli list view of a CaseLodingFragment to its lv_Loding field and the empty-state
 * text view to tv_listview_empty; unbind nulls both.
 */
package com.dalderel.activity.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalderel.baseandroid.R;

public class CaseLodingFragment$$ViewBinder<T extends CaseLodingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing lv_anli view fails binding with a message naming field 'lv_Loding', because the
    // description string uses the field name.
    view = finder.findRequiredView(source, R.id.lv_anli, "field 'lv_Loding'");
    target.lv_Loding = finder.castView(view, R.id.lv_anli, "field 'lv_Loding'");
    view = finder.findRequiredView(source, R.id.tv_listview_empty, "field 'tv_listview_empty'");
    target.tv_listview_empty = finder.castView(view, R.id.tv_listview_empty, "field 'tv_listview_empty'");
  }

  @Override
  public void unbind(T target) {
    target.lv_Loding = null;
    target.tv_listview_empty = null;
  }
}
