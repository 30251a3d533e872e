/*
 * Wires the main screen's views into the matching fields of a MainActivity and later clears them
 * again. bind looks up each id in the given source and stores the cast result in the target's
 * field, so it can only run once the layout holding those ids is in place. unbind sets the same
 * twelve fields back to null, so the activity stops holding its views.
 */
package com.dalderel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalderel.base.view.HandyTextView;
import com.dalderel.baseandroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T so the same binder also serves subclasses of MainActivity, whose inherited fields
 * are filled the same way.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a required view by id in source and casts it to the field's declared
   * type. findRequiredView fails when the id is absent from source, and the quoted text names the
   * affected field in that failure. castView takes the same id and text, so a view of the wrong
   * type is also reported against its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_username, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.main_username, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.iv_line, "field 'iv_line'");
    target.iv_line = finder.castView(view, R.id.iv_line, "field 'iv_line'");
    view = finder.findRequiredView(source, R.id.main_gps, "field 'main_gps'");
    target.main_gps = finder.castView(view, R.id.main_gps, "field 'main_gps'");
    view = finder.findRequiredView(source, R.id.main_line, "field 'main_line'");
    target.main_line = finder.castView(view, R.id.main_line, "field 'main_line'");
    view = finder.findRequiredView(source, R.id.main_service, "field 'main_service'");
    target.main_service = finder.castView(view, R.id.main_service, "field 'main_service'");
    view = finder.findRequiredView(source, R.id.main_renz, "field 'main_renz'");
    target.main_renz = finder.castView(view, R.id.main_renz, "field 'main_renz'");
    view = finder.findRequiredView(source, R.id.main_anli, "field 'main_anli'");
    target.main_anli = finder.castView(view, R.id.main_anli, "field 'main_anli'");
    view = finder.findRequiredView(source, R.id.main_other, "field 'main_other'");
    target.main_other = finder.castView(view, R.id.main_other, "field 'main_other'");
    view = finder.findRequiredView(source, R.id.main_jiesuan, "field 'main_jiesuan'");
    target.main_jiesuan = finder.castView(view, R.id.main_jiesuan, "field 'main_jiesuan'");
    view = finder.findRequiredView(source, R.id.main_otherservice, "field 'main_otherservice'");
    target.main_otherservice = finder.castView(view, R.id.main_otherservice, "field 'main_otherservice'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tv_line'");
    target.tv_line = finder.castView(view, R.id.tv_line, "field 'tv_line'");
    view = finder.findRequiredView(source, R.id.main_img, "field 'main_img'");
    target.main_img = finder.castView(view, R.id.main_img, "field 'main_img'");
  }

  /**
   * Nulls exactly the twelve fields bind set, in the same order, so after this call the activity
   * keeps no references to these views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mUserNameTv = null;
    target.iv_line = null;
    target.main_gps = null;
    target.main_line = null;
    target.main_service = null;
    target.main_renz = null;
    target.main_anli = null;
    target.main_other = null;
    target.main_jiesuan = null;
    target.main_otherservice = null;
    target.tv_line = null;
    target.main_img = null;
  }
}
