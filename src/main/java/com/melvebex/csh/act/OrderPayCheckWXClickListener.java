/*
 * Sends a tap on its bound view to OrderPayActivity.checkWX(); ButterKnife's debouncing base drops
 * a repeat tap arriving before the previous one is handled.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayCheckWXClickListener extends DebouncingOnClickListener {
  final OrderPayActivity$$ViewBinder binder;
  final OrderPayActivity activity;

  OrderPayCheckWXClickListener(OrderPayActivity$$ViewBinder binder, OrderPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.checkWX();
  }
}
