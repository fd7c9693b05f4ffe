/*
 * Attaches OrderPayActivity's annotated view fields and click handlers to the views of its
 * inflated layout, and detaches the fields again. bind looks up each id in source, casts it into
 * the matching field on target, and installs click listeners that call the activity's handler
 * methods. unbind clears only the fields, so the activity must not touch them afterwards.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvebex.csh.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all ten field ids and the four click-only
   * ids, or binding stops at the first missing one.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is absent; castView then
    // assigns the view to the field's declared widget type.
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tv_order_type'");
    target.tv_order_type = finder.castView(view, R.id.tv_order_type, "field 'tv_order_type'");
    view = finder.findRequiredView(source, R.id.tv_order_des, "field 'tv_order_des'");
    target.tv_order_des = finder.castView(view, R.id.tv_order_des, "field 'tv_order_des'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tv_order_price'");
    target.tv_order_price = finder.castView(view, R.id.tv_order_price, "field 'tv_order_price'");
    view = finder.findRequiredView(source, R.id.rg_pay_way, "field 'rg_pay_way'");
    target.rg_pay_way = finder.castView(view, R.id.rg_pay_way, "field 'rg_pay_way'");
    view = finder.findRequiredView(source, R.id.cb_wx, "field 'cb_wx'");
    target.cb_wx = finder.castView(view, R.id.cb_wx, "field 'cb_wx'");
    view = finder.findRequiredView(source, R.id.ll_pay_type, "field 'll_pay_type'");
    target.ll_pay_type = finder.castView(view, R.id.ll_pay_type, "field 'll_pay_type'");
    view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tv_coupon_count'");
    target.tv_coupon_count = finder.castView(view, R.id.tv_coupon_count, "field 'tv_coupon_count'");
    view = finder.findRequiredView(source, R.id.tv_coupon_des, "field 'tv_coupon_des'");
    target.tv_coupon_des = finder.castView(view, R.id.tv_coupon_des, "field 'tv_coupon_des'");
    // rl_coupon serves as both a bound field and a click target, so the same view is stored and
    // then given a listener.
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'goCouponListPage'");
    target.rl_coupon = finder.castView(view, R.id.rl_coupon, "field 'rl_coupon'");
    // DebouncingOnClickListener drops a click that arrives right after another, which keeps a
    // double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goCouponListPage();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_actual_price, "field 'tv_actual_price'");
    target.tv_actual_price = finder.castView(view, R.id.tv_actual_price, "field 'tv_actual_price'");
    // The pay-method row, pay button and back button get listeners only; no field on the activity
    // holds them.
    view = finder.findRequiredView(source, R.id.rl_pay_wx, "method 'checkWX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkWX();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onPayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * The listeners set in bind stay on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.tv_order_type = null;
    target.tv_order_des = null;
    target.tv_order_price = null;
    target.rg_pay_way = null;
    target.cb_wx = null;
    target.ll_pay_type = null;
    target.tv_coupon_count = null;
    target.tv_coupon_des = null;
    target.rl_coupon = null;
    target.tv_actual_price = null;
  }
}
