/*
 * Sends a tap on its bound view to BuyCarActivity.back(); ButterKnife's debouncing base drops a
 * second tap that comes before the first is handled.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyCarBackClickListener extends DebouncingOnClickListener {
  final BuyCarActivity$$ViewBinder binder;
  final BuyCarActivity activity;

  BuyCarBackClickListener(BuyCarActivity$$ViewBinder binder, BuyCarActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.back();
  }
}
