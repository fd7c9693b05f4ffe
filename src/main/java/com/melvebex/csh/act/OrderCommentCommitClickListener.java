/*
 * Sends a tap on its bound view to OrderCommentActivity.commit(); ButterKnife's debouncing base
 * drops a repeat tap that arrives before the previous one is handled.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCommentCommitClickListener extends DebouncingOnClickListener {
  final OrderCommentActivity$$ViewBinder binder;
  final OrderCommentActivity activity;

  OrderCommentCommitClickListener(OrderCommentActivity$$ViewBinder binder,
      OrderCommentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.commit();
  }
}
