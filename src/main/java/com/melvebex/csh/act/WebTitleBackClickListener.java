/*
 * Debounced click listener whose accepted taps call back() on its WebTitleActivity.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebTitleBackClickListener extends DebouncingOnClickListener {
  final WebTitleActivity$$ViewBinder binder;
  final WebTitleActivity activity;

  WebTitleBackClickListener(WebTitleActivity$$ViewBinder binder, WebTitleActivity activity) {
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
