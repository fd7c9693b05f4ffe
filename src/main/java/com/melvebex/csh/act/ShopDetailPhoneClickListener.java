/*
 * Debounced click listener whose accepted taps call onCallShop() on its ShopDetailActivity.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopDetailPhoneClickListener extends DebouncingOnClickListener {
  final ShopDetailActivity$$ViewBinder binder;
  final ShopDetailActivity activity;

  ShopDetailPhoneClickListener(ShopDetailActivity$$ViewBinder binder,
      ShopDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Shares its target with ShopDetailCallClickListener, so both bound views run the same code.
   */
  @Override public void doClick(View view) {
    activity.onCallShop();
  }
}
