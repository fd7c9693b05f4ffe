/*
 * Click handler that forwards a tap to the hot-brand holder's goBrandPage method, with rapid
 * repeat taps dropped by Butter Knife's debouncing base class.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BrandPageClickListener extends DebouncingOnClickListener {
  final HotBrandHolder$$ViewBinder viewBinder;
  final HotBrandHolder holder;

  BrandPageClickListener(HotBrandHolder$$ViewBinder viewBinder, HotBrandHolder holder) {
    this.viewBinder = viewBinder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.goBrandPage();
  }

}
