/*
 * Debounced click handler that sends a tap to the channel holder's goNewCar method, whatever view
 * was clicked.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewCarClickListener extends DebouncingOnClickListener {
  final HomeChannelHolder$$ViewBinder viewBinder;
  final HomeChannelHolder holder;

  NewCarClickListener(HomeChannelHolder$$ViewBinder viewBinder, HomeChannelHolder holder) {
    this.viewBinder = viewBinder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.goNewCar();
  }

}
