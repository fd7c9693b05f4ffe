/*
 * Debounced click listener whose accepted taps call makeDate() on its PlaceOrderActivity.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlaceOrderDateClickListener extends DebouncingOnClickListener {
  final PlaceOrderActivity$$ViewBinder binder;
  final PlaceOrderActivity activity;

  PlaceOrderDateClickListener(PlaceOrderActivity$$ViewBinder binder, PlaceOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * A tap made while another debounced click is pending is dropped before reaching here.
   */
  @Override public void doClick(View view) {
    activity.makeDate();
  }
}
