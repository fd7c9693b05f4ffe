/*
 * Debounced click listener whose accepted taps call back() on its LocationActivity.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationBackClickListener extends DebouncingOnClickListener {
  final LocationActivity$$ViewBinder binder;
  final LocationActivity activity;

  LocationBackClickListener(LocationActivity$$ViewBinder binder, LocationActivity activity) {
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
