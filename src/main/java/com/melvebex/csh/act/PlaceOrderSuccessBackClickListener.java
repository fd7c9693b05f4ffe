/*
 * Debounced click listener that sends each accepted tap to PlaceOrderSuccessActivity.back().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlaceOrderSuccessBackClickListener extends DebouncingOnClickListener {
  final PlaceOrderSuccessActivity$$ViewBinder binder;
  final PlaceOrderSuccessActivity activity;

  PlaceOrderSuccessBackClickListener(
      PlaceOrderSuccessActivity$$ViewBinder binder, PlaceOrderSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs on the main thread, after ButterKnife's debouncing base class has accepted the click.
   */
  @Override public void doClick(View view) {
    activity.back();
  }
}
