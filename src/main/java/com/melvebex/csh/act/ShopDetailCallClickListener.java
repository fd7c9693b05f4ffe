/*
 * Debounced click listener whose accepted taps call onCallShop() on its ShopDetailActivity.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopDetailCallClickListener extends DebouncingOnClickListener {
  final ShopDetailActivity$$ViewBinder binder;
  final ShopDetailActivity activity;

  ShopDetailCallClickListener(ShopDetailActivity$$ViewBinder binder, ShopDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * ShopDetailPhoneClickListener calls the same onCallShop(), so both controls behave alike.
   */
  @Override public void doClick(View view) {
    activity.onCallShop();
  }
}
