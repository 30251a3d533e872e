/*
 * Binds the five views of the activity's layout to the target activity's fields, and clears them
 * again on unbind. bind looks each view up by id in the source and casts it to the field's type.
 * The quoted field name goes into the error if a view is missing or has the wrong type. unbind
 * nulls the same five fields so the activity no longer holds the views.
 */
package com.dalderel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalderel.baseandroid.R;

public class MyRenZActivity$$ViewBinder<T extends MyRenZActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_finish, "field 'rb_finish'");
    target.rb_finish = finder.castView(view, R.id.rb_finish, "field 'rb_finish'");
    view = finder.findRequiredView(source, R.id.rb_cancel, "field 'rb_cancel'");
    target.rb_cancel = finder.castView(view, R.id.rb_cancel, "field 'rb_cancel'");
    view = finder.findRequiredView(source, R.id.rb_pay, "field 'rb_pay'");
    target.rb_pay = finder.castView(view, R.id.rb_pay, "field 'rb_pay'");
    view = finder.findRequiredView(source, R.id.rg_nav, "field 'rg_nav'");
    target.rg_nav = finder.castView(view, R.id.rg_nav, "field 'rg_nav'");
    // The pager widget has the id pager, but it is stored in the field mviewpager.
    view = finder.findRequiredView(source, R.id.pager, "field 'mviewpager'");
    target.mviewpager = finder.castView(view, R.id.pager, "field 'mviewpager'");
  }

  @Override public void unbind(T target) {
    target.rb_finish = null;
    target.rb_cancel = null;
    target.rb_pay = null;
    target.rg_nav = null;
    target.mviewpager = null;
  }
}
