/*
 * Debounced click listener whose accepted taps call openSetCarMode() on its PlaceOrderActivity.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlaceOrderCarModeClickListener extends DebouncingOnClickListener {
  final PlaceOrderActivity$$ViewBinder binder;
  final PlaceOrderActivity activity;

  PlaceOrderCarModeClickListener(PlaceOrderActivity$$ViewBinder binder,
      PlaceOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * ButterKnife's base onClick runs this only when no other debounced click is still pending.
   */
  @Override public void doClick(View view) {
    activity.openSetCarMode();
  }
}
