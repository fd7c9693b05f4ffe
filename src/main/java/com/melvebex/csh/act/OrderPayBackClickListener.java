/*
 * Sends a tap on its bound view to OrderPayActivity.back(); ButterKnife's debouncing base drops a
 * second tap that comes before the first is handled.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayBackClickListener extends DebouncingOnClickListener {
  final OrderPayActivity$$ViewBinder binder;
  final OrderPayActivity activity;

  OrderPayBackClickListener(OrderPayActivity$$ViewBinder binder, OrderPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.back();
  }
}
