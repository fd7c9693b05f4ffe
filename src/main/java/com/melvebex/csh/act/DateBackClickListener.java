/*
 * Debounced click listener whose accepted taps call back() on its DateActivity.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateBackClickListener extends DebouncingOnClickListener {
  final DateActivity$$ViewBinder binder;
  final DateActivity activity;

  DateBackClickListener(DateActivity$$ViewBinder binder, DateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * A repeated tap arriving while a debounced click is pending never reaches this method.
   */
  @Override public void doClick(View view) {
    activity.back();
  }
}
