/*
 * Wires the views of OrderInfoActivity's layout into that activity's fields and attaches its two
 * call handlers. In bind, each id is looked up with findRequiredView, cast to the field's declared
 * type with castView, and stored on the target. For the two call views, debounced click listeners
 * are also attached that invoke userCall and ownerCall. unbind clears each field that bind set, so
 * after it any activity code that reads these fields gets null.
 */
package com.dalderel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalderel.base.view.HandyTextView;
import com.dalderel.baseandroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by OrderInfoActivity so the binder can assign that class's package-private fields
 * and call its package-private click methods directly.
 */
public class OrderInfoActivity$$ViewBinder<T extends com.dalderel.activity.OrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder searches source for each id. If an id is missing, findRequiredView fails with the
   * quoted description, and if a view has a different type, castView fails, so a layout change
   * that drops or retypes a view breaks binding at this point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup; the setOnClickListener calls depend on it still
    // holding the view found on the line just before them.
    View view;
    view = finder.findRequiredView(source, R.id.activity_orderinfo_info, "field 'mInfo'");
    target.mInfo = finder.castView(view, R.id.activity_orderinfo_info, "field 'mInfo'");
    view = finder.findRequiredView(source, R.id.activity_orderinfo_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.activity_orderinfo_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.activity_orderinfo_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.activity_orderinfo_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.activity_orderinfo_ordertime, "field 'mOrdertime'");
    target.mOrdertime = finder.castView(view, R.id.activity_orderinfo_ordertime, "field 'mOrdertime'");
    view = finder.findRequiredView(source, R.id.activity_orderinfo_ordernumber, "field 'mOrderNumber'");
    target.mOrderNumber = finder.castView(view, R.id.activity_orderinfo_ordernumber, "field 'mOrderNumber'");
    view = finder.findRequiredView(source, R.id.activity_orderinfo_otherinfo, "field 'mOtherInfo'");
    target.mOtherInfo = finder.castView(view, R.id.activity_orderinfo_otherinfo, "field 'mOtherInfo'");
    view = finder.findRequiredView(source, R.id.activity_orderinfo_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.activity_orderinfo_username, "field 'mUserName'");
    // This description names both the field and the method, because a missing view would leave
    // both the field and the userCall handler unbound.
    view = finder.findRequiredView(source, R.id.activity_orderinfo_usercall, "field 'activity_orderinfo_usercall' and method 'userCall'");
    target.activity_orderinfo_usercall = finder.castView(view, R.id.activity_orderinfo_usercall, "field 'activity_orderinfo_usercall'");
    // ButterKnife's DebouncingOnClickListener drops clicks that follow too quickly after an
    // accepted one, so a rapid double tap opens the dialer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is captured as a final parameter, so each accepted click calls userCall on the
        // same activity instance that was bound.
        target.userCall();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_orderinfo_useraddress, "field 'mUserAddress'");
    target.mUserAddress = finder.castView(view, R.id.activity_orderinfo_useraddress, "field 'mUserAddress'");
    // Same field-plus-method pattern as the user-call view, here routed to ownerCall.
    view = finder.findRequiredView(source, R.id.activity_orderinfo_ownercall, "field 'activity_orderinfo_ownercall' and method 'ownerCall'");
    target.activity_orderinfo_ownercall = finder.castView(view, R.id.activity_orderinfo_ownercall, "field 'activity_orderinfo_ownercall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ownerCall();
      }
    });
    // Lookup is by id alone, so these ids without the activity_orderinfo prefix must also exist in
    // the view tree under source.
    view = finder.findRequiredView(source, R.id.other_img, "field 'otherImg'");
    target.otherImg = finder.castView(view, R.id.other_img, "field 'otherImg'");
    view = finder.findRequiredView(source, R.id.item_serverlist_name, "field 'mOwnerName'");
    target.mOwnerName = finder.castView(view, R.id.item_serverlist_name, "field 'mOwnerName'");
    view = finder.findRequiredView(source, R.id.item_serverlist_serveraddress, "field 'item_serverlist_serveraddress'");
    target.item_serverlist_serveraddress = finder.castView(view, R.id.item_serverlist_serveraddress, "field 'item_serverlist_serveraddress'");
    view = finder.findRequiredView(source, R.id.item_serverlist_info, "field 'item_serverlist_info'");
    target.item_serverlist_info = finder.castView(view, R.id.item_serverlist_info, "field 'item_serverlist_info'");
    view = finder.findRequiredView(source, R.id.activity_orderinfo_service_body, "field 'activity_orderinfo_service_body'");
    target.activity_orderinfo_service_body = finder.castView(view, R.id.activity_orderinfo_service_body, "field 'activity_orderinfo_service_body'");
    view = finder.findRequiredView(source, R.id.activity_orderinfo_history, "field 'activity_orderinfo_history'");
    target.activity_orderinfo_history = finder.castView(view, R.id.activity_orderinfo_history, "field 'activity_orderinfo_history'");
    view = finder.findRequiredView(source, R.id.activity_orderinfo_preplace, "field 'activity_orderinfo_preplace'");
    target.activity_orderinfo_preplace = finder.castView(view, R.id.activity_orderinfo_preplace, "field 'activity_orderinfo_preplace'");
    view = finder.findRequiredView(source, R.id.activity_orderinfo_thisplace, "field 'activity_orderinfo_thisplace'");
    target.activity_orderinfo_thisplace = finder.castView(view, R.id.activity_orderinfo_thisplace, "field 'activity_orderinfo_thisplace'");
    view = finder.findRequiredView(source, R.id.activity_orderinfo_accompany, "field 'activity_orderinfo_accompany'");
    target.activity_orderinfo_accompany = finder.castView(view, R.id.activity_orderinfo_accompany, "field 'activity_orderinfo_accompany'");
    // The start and end buttons get no listener here; the activity attaches itself as their click
    // listener in initEvent.
    view = finder.findRequiredView(source, R.id.bt_start_service, "field 'bt_start_service'");
    target.bt_start_service = finder.castView(view, R.id.bt_start_service, "field 'bt_start_service'");
    view = finder.findRequiredView(source, R.id.ll_start_service, "field 'll_start_service'");
    target.ll_start_service = finder.castView(view, R.id.ll_start_service, "field 'll_start_service'");
    view = finder.findRequiredView(source, R.id.bt_end_service, "field 'bt_end_service'");
    target.bt_end_service = finder.castView(view, R.id.bt_end_service, "field 'bt_end_service'");
    view = finder.findRequiredView(source, R.id.ll_end_service, "field 'll_end_service'");
    target.ll_end_service = finder.castView(view, R.id.ll_end_service, "field 'll_end_service'");
  }

  /**
   * Each of the 23 fields assigned in bind is set back to null here; the listeners stay attached
   * to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mInfo = null;
    target.mTime = null;
    target.mPrice = null;
    target.mOrdertime = null;
    target.mOrderNumber = null;
    target.mOtherInfo = null;
    target.mUserName = null;
    target.activity_orderinfo_usercall = null;
    target.mUserAddress = null;
    target.activity_orderinfo_ownercall = null;
    target.otherImg = null;
    target.mOwnerName = null;
    target.item_serverlist_serveraddress = null;
    target.item_serverlist_info = null;
    target.activity_orderinfo_service_body = null;
    target.activity_orderinfo_history = null;
    target.activity_orderinfo_preplace = null;
    target.activity_orderinfo_thisplace = null;
    target.activity_orderinfo_accompany = null;
    target.bt_start_service = null;
    target.ll_start_service = null;
    target.bt_end_service = null;
    target.ll_end_service = null;
  }
}
