/*
 * Click handler that calls CarLineFragment.back() on a tap; ButterKnife's debouncing base drops
 * taps that come too soon after one it handled.
 */
package com.melvebex.csh.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarLineBackListener extends DebouncingOnClickListener {
  final CarLineFragment$$ViewBinder binder;

  final CarLineFragment fragment;

  CarLineBackListener(CarLineFragment$$ViewBinder binder, CarLineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.back();
  }
}
