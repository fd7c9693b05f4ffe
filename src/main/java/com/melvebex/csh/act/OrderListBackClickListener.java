/*
 * Sends a tap on its bound view to OrderListActivity.back(); ButterKnife's debouncing base drops a
 * second tap that comes before the first is handled.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListBackClickListener extends DebouncingOnClickListener {
  final OrderListActivity$$ViewBinder binder;
  final OrderListActivity activity;

  OrderListBackClickListener(OrderListActivity$$ViewBinder binder, OrderListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.back();
  }
}
