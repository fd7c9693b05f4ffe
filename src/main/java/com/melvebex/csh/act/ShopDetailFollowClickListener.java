/*
 * Debounced click listener that forwards each accepted tap to ShopDetailActivity.onFollow().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopDetailFollowClickListener extends DebouncingOnClickListener {
  final ShopDetailActivity$$ViewBinder binder;
  final ShopDetailActivity activity;

  ShopDetailFollowClickListener(ShopDetailActivity$$ViewBinder binder, ShopDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * A tap made while another debounced click is pending is dropped before reaching here.
   */
  @Override public void doClick(View view) {
    activity.onFollow();
  }
}
