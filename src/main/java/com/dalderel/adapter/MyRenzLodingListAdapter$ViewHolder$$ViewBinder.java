/*
 * Assigns the four widget fields of the pending-list row holder from a row view and nulls them on
 * unbind. Every lookup is required, so a row layout lacking any of the four ids fails inside bind,
 * with the field named in the message.
 */
package com.dalderel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalderel.base.view.HandyTextView;
import com.dalderel.baseandroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyRenzLodingListAdapter$ViewHolder$$ViewBinder<T extends MyRenzLodingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is found and then cast to its field's type on its own, so the order of the four
   * lookups does not affect the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.other_img, "field 'other_img'");
    target.other_img = finder.castView(view, R.id.other_img, "field 'other_img'");
    view = finder.findRequiredView(source, R.id.item_serverlist_serveraddress, "field 'item_serverlist_serveraddress'");
    target.item_serverlist_serveraddress = finder.castView(view, R.id.item_serverlist_serveraddress, "field 'item_serverlist_serveraddress'");
    view = finder.findRequiredView(source, R.id.item_serverlist_info, "field 'item_serverlist_info'");
    target.item_serverlist_info = finder.castView(view, R.id.item_serverlist_info, "field 'item_serverlist_info'");
    view = finder.findRequiredView(source, R.id.item_serverlist_name, "field 'item_serverlist_name'");
    target.item_serverlist_name = finder.castView(view, R.id.item_serverlist_name, "field 'item_serverlist_name'");
  }

  /**
   * Clears exactly the fields bind set.
   */
  @Override public void unbind(T target) {
    target.other_img = null;
    target.item_serverlist_serveraddress = null;
    target.item_serverlist_info = null;
    target.item_serverlist_name = null;
  }
}
