/*
 * Binds the five views of a ServerListActivity to its fields and releases them again. For each
 * field, bind looks up the view by resource id in the source and casts it to the field's type
 * before assigning it. A missing required id makes Butter Knife throw, so bind can only run after
 * a layout holding all five ids is in place. unbind sets the same fields back to null.
 */
package com.dalderel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalderel.baseandroid.R;

// Generated code from Butter Knife. Do not modify!
public class ServerListActivity$$ViewBinder<T extends ServerListActivity> implements ButterKnife.ViewBinder<T> {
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
    // The pager's id is pager, but the field it fills is mviewpager, so the field name and the id
    // differ here.
    view = finder.findRequiredView(source, R.id.pager, "field 'mviewpager'");
    target.mviewpager = finder.castView(view, R.id.pager, "field 'mviewpager'");
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.rb_finish = null;
    target.rb_cancel = null;
    target.rb_pay = null;
    target.rg_nav = null;
    target.mviewpager = null;
  }
}
