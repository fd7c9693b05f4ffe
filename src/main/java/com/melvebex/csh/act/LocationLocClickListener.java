/*
 * Debounced click listener that routes each accepted tap to LocationActivity.onLocClick().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationLocClickListener extends DebouncingOnClickListener {
  final LocationActivity$$ViewBinder binder;
  final LocationActivity activity;

  LocationLocClickListener(LocationActivity$$ViewBinder binder, LocationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs on the main thread, after the debouncing base class has accepted the click.
   */
  @Override public void doClick(View view) {
    activity.onLocClick();
  }
}
