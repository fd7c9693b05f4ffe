/*
 * Click handler that calls CarBrandFragment2.back() on a tap; ButterKnife's debouncing base drops
 * taps that come too soon after one it handled.
 */
package com.melvebex.csh.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarBrandBackListener extends DebouncingOnClickListener {
  final CarBrandFragment2$$ViewBinder binder;

  final CarBrandFragment2 fragment;

  CarBrandBackListener(CarBrandFragment2$$ViewBinder binder, CarBrandFragment2 fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.back();
  }
}
