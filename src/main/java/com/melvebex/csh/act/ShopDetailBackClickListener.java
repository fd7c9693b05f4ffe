/*
 * Debounced click listener whose accepted taps call back() on its ShopDetailActivity.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopDetailBackClickListener extends DebouncingOnClickListener {
  final ShopDetailActivity$$ViewBinder binder;
  final ShopDetailActivity activity;

  ShopDetailBackClickListener(ShopDetailActivity$$ViewBinder binder, ShopDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * ButterKnife's base onClick calls this only when no other debounced click is pending.
   */
  @Override public void doClick(View view) {
    activity.back();
  }
}
