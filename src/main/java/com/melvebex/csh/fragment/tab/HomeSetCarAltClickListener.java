/*
 * One of two listeners here that forward a debounced click to HomeFragment2.goSetCar. It behaves
 * exactly like HomeSetCarClickListener, so two views can trigger the same action.
 */
package com.melvebex.csh.fragment.tab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeSetCarAltClickListener extends DebouncingOnClickListener {
  final HomeFragment2$$ViewBinder binder;
  final HomeFragment2 fragment;

  HomeSetCarAltClickListener(HomeFragment2$$ViewBinder binder, HomeFragment2 fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
  fragment.goSetCar();
  }
}
