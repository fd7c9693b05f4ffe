/*
 * Forwards a click to HomeFragment2.goSetCar after ButterKnife's debounce check.
 * HomeSetCarAltClickListener does the same thing, so a second view can share this action.
 */
package com.melvebex.csh.fragment.tab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeSetCarClickListener extends DebouncingOnClickListener {
  final HomeFragment2$$ViewBinder binder;
  final HomeFragment2 fragment;

  HomeSetCarClickListener(HomeFragment2$$ViewBinder binder, HomeFragment2 fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
  fragment.goSetCar();
  }
}
