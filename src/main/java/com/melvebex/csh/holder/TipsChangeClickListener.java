/*
 * Debounced click handler that asks the tips holder to change its content by calling onChange on
 * each accepted tap.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TipsChangeClickListener extends DebouncingOnClickListener {
  final HomeTipsHolder$$ViewBinder viewBinder;
  final HomeTipsHolder holder;

  TipsChangeClickListener(HomeTipsHolder$$ViewBinder viewBinder, HomeTipsHolder holder) {
    this.viewBinder = viewBinder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onChange();
  }

}
