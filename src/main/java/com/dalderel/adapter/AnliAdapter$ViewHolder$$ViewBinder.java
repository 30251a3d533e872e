/*
 * ButterKnife binder for AnliAdapter.ViewHolder, reached through ButterKnife.bind in the holder's
 * constructor. bind looks up eight row views by id in the source view and casts each into its
 * field: four HandyTextViews, three Buttons and the bottom RelativeLayout. unbind sets the same
 * eight fields back to null.
 */
package com.dalderel.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalderel.base.view.HandyTextView;
import com.dalderel.baseandroid.R;

public class AnliAdapter$ViewHolder$$ViewBinder<T extends AnliAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a row layout missing one of these ids fails at binding, with
    // the quoted field named in the message.
    view = finder.findRequiredView(source, R.id.tv_bingz, "field 'tv_bingz'");
    target.tv_bingz = finder.castView(view, R.id.tv_bingz, "field 'tv_bingz'");
    view = finder.findRequiredView(source, R.id.tv_jinxuan, "field 'tv_jinxuan'");
    target.tv_jinxuan = finder.castView(view, R.id.tv_jinxuan, "field 'tv_jinxuan'");
    view = finder.findRequiredView(source, R.id.tv_before, "field 'tv_before'");
    target.tv_before = finder.castView(view, R.id.tv_before, "field 'tv_before'");
    view = finder.findRequiredView(source, R.id.tv_after, "field 'tv_after'");
    target.tv_after = finder.castView(view, R.id.tv_after, "field 'tv_after'");
    view = finder.findRequiredView(source, R.id.btn_xiugai, "field 'btn_xiugai'");
    // castView converts the found view to the field's declared type, so a view of the wrong class
    // under an id fails here rather than at later use.
    target.btn_xiugai = finder.castView(view, R.id.btn_xiugai, "field 'btn_xiugai'");
    view = finder.findRequiredView(source, R.id.btn_shibai, "field 'btn_shibai'");
    target.btn_shibai = finder.castView(view, R.id.btn_shibai, "field 'btn_shibai'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btn_share'");
    target.btn_share = finder.castView(view, R.id.btn_share, "field 'btn_share'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
  }

  @Override public void unbind(T target) {
    target.tv_bingz = null;
    target.tv_jinxuan = null;
    target.tv_before = null;
    target.tv_after = null;
    target.btn_xiugai = null;
    target.btn_shibai = null;
    target.btn_share = null;
    target.rl_bottom = null;
  }
}
