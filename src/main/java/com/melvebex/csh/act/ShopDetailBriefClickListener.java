/*
 * Debounced click listener that sends each accepted tap to ShopDetailActivity.goBrief().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopDetailBriefClickListener extends DebouncingOnClickListener {
  final ShopDetailActivity$$ViewBinder binder;
  final ShopDetailActivity activity;

  ShopDetailBriefClickListener(ShopDetailActivity$$ViewBinder binder, ShopDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs on the main thread once the debouncing base class lets the click through.
   */
  @Override public void doClick(View view) {
    activity.goBrief();
  }
}
