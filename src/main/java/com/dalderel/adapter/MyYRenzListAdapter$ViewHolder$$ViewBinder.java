package com.dalderel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalderel.baseandroid.R;

/**
 * Generated binder for MyYRenzListAdapter's holder. It requires the id view in the row layout.
 */
public class MyYRenzListAdapter$ViewHolder$$ViewBinder<T extends MyYRenzListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws when the row layout has no view with id view, and the cast fails if that view is not
    // a TextView.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = finder.castView(view, R.id.view, "field 'view'");
  }

  /**
   * Drops the bound reference held by the holder.
   */
  @Override public void unbind(T target) {
    target.view = null;
  }
}
