/*
 * Debounced click listener whose accepted taps call goServiceProject() on its ShopDetailActivity.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopDetailServiceProjectClickListener extends DebouncingOnClickListener {
  final ShopDetailActivity$$ViewBinder binder;
  final ShopDetailActivity activity;

  ShopDetailServiceProjectClickListener(ShopDetailActivity$$ViewBinder binder,
      ShopDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * A repeated tap arriving while a debounced click is pending never reaches this method.
   */
  @Override public void doClick(View view) {
    activity.goServiceProject();
  }
}
