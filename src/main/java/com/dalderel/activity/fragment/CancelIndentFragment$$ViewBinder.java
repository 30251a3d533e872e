/*
 * Connects a CancelIndentFragment to its order list view and its empty-state text view by resource
 * id, and clears both references again on unbind.
 */
package com.dalderel.activity.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalderel.baseandroid.R;

public class CancelIndentFragment$$ViewBinder<T extends CancelIndentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if source has no such id, and
    // castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.lv_dingdan, "field 'lv_dingdan'");
    target.lv_dingdan = finder.castView(view, R.id.lv_dingdan, "field 'lv_dingdan'");
    view = finder.findRequiredView(source, R.id.tv_listview_empty, "field 'tv_listview_empty'");
    target.tv_listview_empty = finder.castView(view, R.id.tv_listview_empty, "field 'tv_listview_empty'");
  }

  @Override
  public void unbind(T target) {
    target.lv_dingdan = null;
    target.tv_listview_empty = null;
  }
}
