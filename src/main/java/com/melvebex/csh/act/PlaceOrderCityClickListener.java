/*
 * Debounced click listener that forwards each accepted tap to PlaceOrderActivity.makeCity().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlaceOrderCityClickListener extends DebouncingOnClickListener {
  final PlaceOrderActivity$$ViewBinder binder;
  final PlaceOrderActivity activity;

  PlaceOrderCityClickListener(PlaceOrderActivity$$ViewBinder binder, PlaceOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs on the main thread once the debouncing base class lets the click through.
   */
  @Override public void doClick(View view) {
    activity.makeCity();
  }
}
