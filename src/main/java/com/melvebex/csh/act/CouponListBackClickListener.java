/*
 * Debounced click listener whose accepted taps call back() on its CouponListActivity.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponListBackClickListener extends DebouncingOnClickListener {
  final CouponListActivity$$ViewBinder binder;
  final CouponListActivity activity;

  CouponListBackClickListener(CouponListActivity$$ViewBinder binder, CouponListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * ButterKnife's base class invokes this only when no other debounced click is still pending.
   */
  @Override public void doClick(View view) {
    activity.back();
  }
}
