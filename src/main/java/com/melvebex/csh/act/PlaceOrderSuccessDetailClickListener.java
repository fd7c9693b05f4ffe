/*
 * Debounced click listener whose accepted taps call lookDetail() on its PlaceOrderSuccessActivity.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlaceOrderSuccessDetailClickListener extends DebouncingOnClickListener {
  final PlaceOrderSuccessActivity$$ViewBinder binder;
  final PlaceOrderSuccessActivity activity;

  PlaceOrderSuccessDetailClickListener(
      PlaceOrderSuccessActivity$$ViewBinder binder, PlaceOrderSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * ButterKnife's base onClick calls this only when no other debounced click is still pending.
   */
  @Override public void doClick(View view) {
    activity.lookDetail();
  }
}
