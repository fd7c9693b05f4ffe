/*
 * Debounced click listener that forwards each accepted tap to ProtocolActivity.goPlaceOrder().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProtocolPlaceOrderClickListener extends DebouncingOnClickListener {
  final ProtocolActivity$$ViewBinder binder;
  final ProtocolActivity activity;

  ProtocolPlaceOrderClickListener(ProtocolActivity$$ViewBinder binder, ProtocolActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs on the main thread once ButterKnife's base class accepts the click.
   */
  @Override public void doClick(View view) {
    activity.goPlaceOrder();
  }
}
