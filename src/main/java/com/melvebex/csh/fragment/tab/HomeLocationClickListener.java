/*
 * Created by HomeFragment2's view binder with the fragment to call. Once ButterKnife's
 * DebouncingOnClickListener lets a click through, doClick calls goLocation on that fragment.
 */
package com.melvebex.csh.fragment.tab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeLocationClickListener extends DebouncingOnClickListener {
  final HomeFragment2$$ViewBinder binder;
  final HomeFragment2 fragment;

  HomeLocationClickListener(HomeFragment2$$ViewBinder binder, HomeFragment2 fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
  fragment.goLocation();
  }
}
