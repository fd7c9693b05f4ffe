/*
 * Connects the order detail screen's fields and click handlers to the views in its layout. bind
 * looks up each view by resource id in the given source, casts it to the field's type and stores
 * it on the target. For the six clickable views, bind also installs a listener that forwards each
 * click to a method on the target. unbind clears the view fields again, so it is meant to follow
 * bind on the same target.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvebex.csh.R;

/**
 * 订单详情
 */
public class OrderDetailActivity$$ViewBinder<T extends com.melvebex.csh.act.OrderDetailActivity>
        implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Reused holder for views that need both a field and a click listener, so one lookup serves
    // both the cast and the listener.
    View view;
    // findRequiredView fails with an error carrying the description string when the id is absent
    // from the source, and castView fails when the view is not of the field's type, so every id
    // listed here must exist in the activity's layout.
    target.tv_status_value = finder.castView(finder.findRequiredView(source, R.id.tv_status_value, "field 'tv_status_value'"), R.id.tv_status_value, "field 'tv_status_value'");
    target.tv_date_value = finder.castView(finder.findRequiredView(source, R.id.tv_date_value, "field 'tv_date_value'"), R.id.tv_date_value, "field 'tv_date_value'");
    target.tv_address_value = finder.castView(finder.findRequiredView(source, R.id.tv_address_value, "field 'tv_address_value'"), R.id.tv_address_value, "field 'tv_address_value'");
    target.tv_car_mode_value = finder.castView(finder.findRequiredView(source, R.id.tv_car_mode_value, "field 'tv_car_mode_value'"), R.id.tv_car_mode_value, "field 'tv_car_mode_value'");
    target.tv_fee_value = finder.castView(finder.findRequiredView(source, R.id.tv_fee_value, "field 'tv_fee_value'"), R.id.tv_fee_value, "field 'tv_fee_value'");
    target.tv_code = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'"), R.id.tv_code, "field 'tv_code'");
    target.tv_code_value = finder.castView(finder.findRequiredView(source, R.id.tv_code_value, "field 'tv_code_value'"), R.id.tv_code_value, "field 'tv_code_value'");
    target.tv_code_msg = finder.castView(finder.findRequiredView(source, R.id.tv_code_msg, "field 'tv_code_msg'"), R.id.tv_code_msg, "field 'tv_code_msg'");
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.lv_list, "field 'mListView'"), R.id.lv_list, "field 'mListView'");
    target.iv_head = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'"), R.id.iv_head, "field 'iv_head'");
    // Field names differ from the ids here: tv_name fills tv_server_name and, on the next line,
    // tv_service_num fills tv_server_num.
    target.tv_server_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_server_name'"), R.id.tv_name, "field 'tv_server_name'");
    target.tv_server_num = finder.castView(finder.findRequiredView(source, R.id.tv_service_num, "field 'tv_server_num'"), R.id.tv_service_num, "field 'tv_server_num'");
    view = finder.findRequiredView(source, R.id.fl_call_me, "field 'fl_call_me' and method 'callMe'");
    target.fl_call_me = finder.castView(view, R.id.fl_call_me, "field 'fl_call_me'");
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap triggers
    // callMe once; the same holds for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callMe();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_pay, "field 'tv_go_pay' and method 'goPay'");
    target.tv_go_pay = finder.castView(view, R.id.tv_go_pay, "field 'tv_go_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPay();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tv_cancel_order' and method 'cancelOrder'");
    target.tv_cancel_order = finder.castView(view, R.id.tv_cancel_order, "field 'tv_cancel_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_comment, "field 'tv_go_comment' and method 'goComment'");
    target.tv_go_comment = finder.castView(view, R.id.tv_go_comment, "field 'tv_go_comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goComment();
      }
    });
    target.rl_bottom = finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'"), R.id.rl_bottom, "field 'rl_bottom'");
    target.iv_type = finder.castView(finder.findRequiredView(source, R.id.iv_type, "field 'iv_type'"), R.id.iv_type, "field 'iv_type'");
    // Only a click listener is attached for tv_call_server and tv_back; the activity has no field
    // for them, so unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.tv_call_server, "method 'callServer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callServer();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners installed in bind are not removed from the
    // views.
    target.tv_status_value = null;
    target.tv_date_value = null;
    target.tv_address_value = null;
    target.tv_car_mode_value = null;
    target.tv_fee_value = null;
    target.tv_code = null;
    target.tv_code_value = null;
    target.tv_code_msg = null;
    target.mListView = null;
    target.iv_head = null;
    target.tv_server_name = null;
    target.tv_server_num = null;
    target.fl_call_me = null;
    target.tv_go_pay = null;
    target.tv_cancel_order = null;
    target.tv_go_comment = null;
    target.rl_bottom = null;
    target.iv_type = null;
  }
}
