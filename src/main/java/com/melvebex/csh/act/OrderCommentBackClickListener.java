/*
 * Sends a tap on its bound view to OrderCommentActivity.back(); ButterKnife's debouncing base
 * drops a repeat tap arriving before the previous one is handled.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCommentBackClickListener extends DebouncingOnClickListener {
  final OrderCommentActivity$$ViewBinder binder;
  final OrderCommentActivity activity;

  OrderCommentBackClickListener(OrderCommentActivity$$ViewBinder binder,
      OrderCommentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.back();
  }
}
