/*
 * Debounced click listener that forwards each accepted tap to BuyCarListActivity.onResetClick().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyCarListResetClickListener extends DebouncingOnClickListener {
  final BuyCarListActivity$$ViewBinder binder;
  final BuyCarListActivity activity;

  BuyCarListResetClickListener(BuyCarListActivity$$ViewBinder binder,
      BuyCarListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * A tap made while another debounced click is pending is dropped before reaching here.
   */
  @Override public void doClick(View view) {
    activity.onResetClick();
  }
}
