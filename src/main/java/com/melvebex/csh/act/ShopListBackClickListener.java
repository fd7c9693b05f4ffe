/*
 * Debounced click listener that routes each accepted tap to ShopListActivity.back().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopListBackClickListener extends DebouncingOnClickListener {
  final ShopListActivity$$ViewBinder binder;
  final ShopListActivity activity;

  ShopListBackClickListener(ShopListActivity$$ViewBinder binder, ShopListActivity activity) {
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
