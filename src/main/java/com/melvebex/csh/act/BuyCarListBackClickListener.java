/*
 * Debounced click listener that sends each accepted tap to BuyCarListActivity.back().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyCarListBackClickListener extends DebouncingOnClickListener {
  final BuyCarListActivity$$ViewBinder binder;
  final BuyCarListActivity activity;

  BuyCarListBackClickListener(BuyCarListActivity$$ViewBinder binder, BuyCarListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs on the main thread once the debouncing base class lets the click through.
   */
  @Override public void doClick(View view) {
    activity.back();
  }
}
