/*
 * Debounced click listener whose accepted taps call back() on its ProtocolActivity.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProtocolBackClickListener extends DebouncingOnClickListener {
  final ProtocolActivity$$ViewBinder binder;
  final ProtocolActivity activity;

  ProtocolBackClickListener(ProtocolActivity$$ViewBinder binder, ProtocolActivity activity) {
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
