/*
 * Debounced click listener whose accepted taps call openAllServiceMenu() on its ShopListActivity.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopListAllServiceMenuClickListener extends DebouncingOnClickListener {
  final ShopListActivity$$ViewBinder binder;
  final ShopListActivity activity;

  ShopListAllServiceMenuClickListener(ShopListActivity$$ViewBinder binder,
      ShopListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * ButterKnife's base onClick calls this only when no other debounced click is still pending.
   */
  @Override public void doClick(View view) {
    activity.openAllServiceMenu();
  }
}
