/*
 * Binds LoginByPass's username, password and login button fields by resource id and gives the
 * button a click listener that calls the activity's no-argument onClick. unbind nulls the three
 * fields.
 */
package com.dalderel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalderel.baseandroid.R;

public class LoginByPass$$ViewBinder<T extends com.dalderel.activity.LoginByPass> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_username, "field 'loginUsername'");
    target.loginUsername = (EditText) finder.castView(view, R.id.login_username, "field 'loginUsername'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
    target.loginPassword = (EditText) finder.castView(view, R.id.login_password, "field 'loginPassword'");
    // The description names both the field and the method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.login_loginbtn_bypass, "field 'loginLoginbtnBypass' and method 'onClick'");
    target.loginLoginbtnBypass = (Button) finder.castView(view, R.id.login_loginbtn_bypass, "field 'loginLoginbtnBypass'");
    // DebouncingOnClickListener drops taps that come too soon after a previous one before it
    // passes the click on to target.onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.loginUsername = null;
    target.loginPassword = null;
    target.loginLoginbtnBypass = null;
  }
}
