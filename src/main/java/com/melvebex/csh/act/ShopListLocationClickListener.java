/*
 * Debounced click listener whose accepted taps call goLocation() on its ShopListActivity.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopListLocationClickListener extends DebouncingOnClickListener {
  final ShopListActivity$$ViewBinder binder;
  final ShopListActivity activity;

  ShopListLocationClickListener(ShopListActivity$$ViewBinder binder, ShopListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * A tap made while another debounced click is pending is dropped before reaching here.
   */
  @Override public void doClick(View view) {
    activity.goLocation();
  }
}
