/*
 * Debounced click listener that forwards each accepted tap to WebTitleActivity.onCloseThird().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebTitleCloseClickListener extends DebouncingOnClickListener {
  final WebTitleActivity$$ViewBinder binder;
  final WebTitleActivity activity;

  WebTitleCloseClickListener(WebTitleActivity$$ViewBinder binder, WebTitleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * WebTitleCountdownRunnable reaches the same onCloseThird() when the countdown hits zero.
   */
  @Override public void doClick(View view) {
    activity.onCloseThird();
  }
}
