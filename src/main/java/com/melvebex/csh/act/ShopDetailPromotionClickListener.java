/*
 * Debounced click listener that sends each accepted tap to ShopDetailActivity.goPromotion().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopDetailPromotionClickListener extends DebouncingOnClickListener {
  final ShopDetailActivity$$ViewBinder binder;
  final ShopDetailActivity activity;

  ShopDetailPromotionClickListener(ShopDetailActivity$$ViewBinder binder,
      ShopDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs on the main thread once the debouncing base class lets the click through.
   */
  @Override public void doClick(View view) {
    activity.goPromotion();
  }
}
