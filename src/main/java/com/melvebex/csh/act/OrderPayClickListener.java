/*
 * Sends a tap on its bound view to OrderPayActivity.onPayClick(); ButterKnife's debouncing base
 * drops a second tap that comes before the first is handled.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayClickListener extends DebouncingOnClickListener {
  final OrderPayActivity$$ViewBinder binder;
  final OrderPayActivity activity;

  OrderPayClickListener(OrderPayActivity$$ViewBinder binder, OrderPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.onPayClick();
  }
}
