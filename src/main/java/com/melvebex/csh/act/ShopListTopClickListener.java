/*
 * Debounced click listener that sends each accepted tap to ShopListActivity.goTop().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopListTopClickListener extends DebouncingOnClickListener {
  final ShopListActivity$$ViewBinder binder;
  final ShopListActivity activity;

  ShopListTopClickListener(ShopListActivity$$ViewBinder binder, ShopListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs on the main thread after ButterKnife's base class accepts the click.
   */
  @Override public void doClick(View view) {
    activity.goTop();
  }
}
