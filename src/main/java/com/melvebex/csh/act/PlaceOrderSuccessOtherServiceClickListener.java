/*
 * Debounced click listener that routes each accepted tap to
 * PlaceOrderSuccessActivity.lookOtherService().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlaceOrderSuccessOtherServiceClickListener extends DebouncingOnClickListener {
  final PlaceOrderSuccessActivity$$ViewBinder binder;
  final PlaceOrderSuccessActivity activity;

  PlaceOrderSuccessOtherServiceClickListener(
      PlaceOrderSuccessActivity$$ViewBinder binder, PlaceOrderSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs on the main thread once the debouncing base class lets the click through, so views may be
   * touched.
   */
  @Override public void doClick(View view) {
    activity.lookOtherService();
  }
}
