/*
 * Sends a tap on its bound view to OrderPayActivity.goCouponListPage(); ButterKnife's debouncing
 * base drops a repeat tap arriving before the previous one is handled.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayCouponClickListener extends DebouncingOnClickListener {
  final OrderPayActivity$$ViewBinder binder;
  final OrderPayActivity activity;

  OrderPayCouponClickListener(OrderPayActivity$$ViewBinder binder, OrderPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.goCouponListPage();
  }
}
