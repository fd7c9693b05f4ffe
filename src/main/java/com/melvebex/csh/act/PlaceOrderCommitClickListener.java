/*
 * Sends a tap on its bound view to PlaceOrderActivity.onCommit(); ButterKnife's debouncing base
 * drops a repeat tap arriving before the previous one is handled.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlaceOrderCommitClickListener extends DebouncingOnClickListener {
  final PlaceOrderActivity$$ViewBinder binder;
  final PlaceOrderActivity activity;

  PlaceOrderCommitClickListener(PlaceOrderActivity$$ViewBinder binder,
      PlaceOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.onCommit();
  }
}
