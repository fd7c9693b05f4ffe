/*
 * Debounced click listener whose accepted taps call back() on the BuyCarBrandActivity it was built
 * with.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyCarBrandBackClickListener extends DebouncingOnClickListener {
  final BuyCarBrandActivity$$ViewBinder binder;
  final BuyCarBrandActivity activity;

  BuyCarBrandBackClickListener(BuyCarBrandActivity$$ViewBinder binder,
      BuyCarBrandActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * ButterKnife's base onClick calls this only when no other debounced click is still pending.
   */
  @Override public void doClick(View view) {
    activity.back();
  }
}
