/*
 * Fills the seven widget fields of the failed-list row holder from a row view and clears them
 * again. Every lookup in bind is required, so a row layout lacking any of these ids fails inside
 * bind rather than leaving a null field for getView to hit later. The description string passed
 * with each id names the field in that error message. unbind nulls the same seven fields so the
 * holder no longer references the row's views.
 */
package com.dalderel.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalderel.base.view.HandyTextView;
import com.dalderel.baseandroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyRenzFalieListAdapter$ViewHolder$$ViewBinder<T extends MyRenzFalieListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is first looked up in the source view, then cast to the field's declared type, so a
   * view of another widget type fails in castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.other_img, "field 'other_img'");
    target.other_img = finder.castView(view, R.id.other_img, "field 'other_img'");
    view = finder.findRequiredView(source, R.id.item_serverlist_serveraddress, "field 'item_serverlist_serveraddress'");
    target.item_serverlist_serveraddress = finder.castView(view, R.id.item_serverlist_serveraddress, "field 'item_serverlist_serveraddress'");
    view = finder.findRequiredView(source, R.id.item_serverlist_name, "field 'item_serverlist_name'");
    target.item_serverlist_name = finder.castView(view, R.id.item_serverlist_name, "field 'item_serverlist_name'");
    view = finder.findRequiredView(source, R.id.item_serverlist_info, "field 'item_serverlist_info'");
    target.item_serverlist_info = finder.castView(view, R.id.item_serverlist_info, "field 'item_serverlist_info'");
    view = finder.findRequiredView(source, R.id.btn_xiugai, "field 'btn_xiugai'");
    target.btn_xiugai = finder.castView(view, R.id.btn_xiugai, "field 'btn_xiugai'");
    view = finder.findRequiredView(source, R.id.btn_shibai, "field 'btn_shibai'");
    target.btn_shibai = finder.castView(view, R.id.btn_shibai, "field 'btn_shibai'");
    view = finder.findRequiredView(source, R.id.rl_renzsb, "field 'rl_renzsb'");
    target.rl_renzsb = finder.castView(view, R.id.rl_renzsb, "field 'rl_renzsb'");
  }

  /**
   * Sets back to null every field that bind assigned, the same seven in the same order.
   */
  @Override public void unbind(T target) {
    target.other_img = null;
    target.item_serverlist_serveraddress = null;
    target.item_serverlist_name = null;
    target.item_serverlist_info = null;
    target.btn_xiugai = null;
    target.btn_shibai = null;
    target.rl_renzsb = null;
  }
}
