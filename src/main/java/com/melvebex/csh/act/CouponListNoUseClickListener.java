/*
 * Debounced click listener that sends each accepted tap to CouponListActivity.onNotUseCoupon().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponListNoUseClickListener extends DebouncingOnClickListener {
  final CouponListActivity$$ViewBinder binder;
  final CouponListActivity activity;

  CouponListNoUseClickListener(CouponListActivity$$ViewBinder binder,
      CouponListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs on the main thread once the debouncing base class lets the click through.
   */
  @Override public void doClick(View view) {
    activity.onNotUseCoupon();
  }
}
