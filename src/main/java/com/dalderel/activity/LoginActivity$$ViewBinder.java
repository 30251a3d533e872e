/*
 * Binds LoginActivity's five view fields by looking up each required view in the source by
 * resource id and casting it to the field's declared type. A missing view or a view of the wrong
 * type fails with the quoted field description. unbind sets the same five fields back to null so
 * the activity no longer holds its views.
 */
package com.dalderel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalderel.baseandroid.R;

public class LoginActivity$$ViewBinder<T extends com.dalderel.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes a find-then-cast pair; the quoted description is used only in the failure
    // message.
    view = finder.findRequiredView(source, R.id.login_by_pass, "field 'mBtnByPass'");
    target.mBtnByPass = (TextView) finder.castView(view, R.id.login_by_pass, "field 'mBtnByPass'");
    view = finder.findRequiredView(source, R.id.login_phone, "field 'mPhone'");
    target.mPhone = (EditText) finder.castView(view, R.id.login_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.login_chicknum, "field 'mChickNum'");
    target.mChickNum = (EditText) finder.castView(view, R.id.login_chicknum, "field 'mChickNum'");
    view = finder.findRequiredView(source, R.id.login_sendchicknum, "field 'mSendChickBtn'");
    target.mSendChickBtn = (Button) finder.castView(view, R.id.login_sendchicknum, "field 'mSendChickBtn'");
    view = finder.findRequiredView(source, R.id.login_loginbtn, "field 'mLoginBtn'");
    target.mLoginBtn = (Button) finder.castView(view, R.id.login_loginbtn, "field 'mLoginBtn'");
  }

  @Override public void unbind(T target) {
    target.mBtnByPass = null;
    target.mPhone = null;
    target.mChickNum = null;
    target.mSendChickBtn = null;
    target.mLoginBtn = null;
  }
}
