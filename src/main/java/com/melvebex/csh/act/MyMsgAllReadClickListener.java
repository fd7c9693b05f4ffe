/*
 * Sends a tap on its bound view to MyMsgActivity.onAllReadClick(); ButterKnife's debouncing base
 * drops a repeat tap that arrives before the previous one is handled.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMsgAllReadClickListener extends DebouncingOnClickListener {
  final MyMsgActivity$$ViewBinder binder;
  final MyMsgActivity activity;

  MyMsgAllReadClickListener(MyMsgActivity$$ViewBinder binder, MyMsgActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.onAllReadClick();
  }
}
