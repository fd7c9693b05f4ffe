/*
 * Debounced click handler that calls goPlateCode on the home channel holder; the tapped view is
 * passed in but not read.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlateCodeClickListener extends DebouncingOnClickListener {
  final HomeChannelHolder$$ViewBinder viewBinder;
  final HomeChannelHolder holder;

  PlateCodeClickListener(HomeChannelHolder$$ViewBinder viewBinder, HomeChannelHolder holder) {
    this.viewBinder = viewBinder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.goPlateCode();
  }

}
