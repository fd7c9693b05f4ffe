/*
 * Debounced click listener that routes each accepted tap to BuyCarListActivity.goTop().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyCarListTopClickListener extends DebouncingOnClickListener {
  final BuyCarListActivity$$ViewBinder binder;
  final BuyCarListActivity activity;

  BuyCarListTopClickListener(BuyCarListActivity$$ViewBinder binder, BuyCarListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs on the main thread, so goTop() may act on the activity's views directly.
   */
  @Override public void doClick(View view) {
    activity.goTop();
  }
}
