/*
 * Sends a tap on its bound view to MyMsgActivity.back(); ButterKnife's debouncing base drops a
 * second tap that comes before the first is handled.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMsgBackClickListener extends DebouncingOnClickListener {
  final MyMsgActivity$$ViewBinder binder;
  final MyMsgActivity activity;

  MyMsgBackClickListener(MyMsgActivity$$ViewBinder binder, MyMsgActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.back();
  }
}
