/*
 * Sends a tap on its bound view to OrderDetailActivity.callMe(); ButterKnife's debouncing base
 * drops a repeat tap arriving before the previous one is handled.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailCallMeClickListener extends DebouncingOnClickListener {
  final OrderDetailActivity$$ViewBinder binder;
  final OrderDetailActivity activity;

  OrderDetailCallMeClickListener(OrderDetailActivity$$ViewBinder binder,
      OrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.callMe();
  }
}
