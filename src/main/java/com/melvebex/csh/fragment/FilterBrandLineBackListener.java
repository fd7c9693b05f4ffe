/*
 * Click handler that calls FilterBrandFragment.onLineBack() on a tap. It keeps the binder and
 * fragment given to its constructor, and ButterKnife's debouncing base filters rapid repeat taps.
 */
package com.melvebex.csh.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterBrandLineBackListener extends DebouncingOnClickListener {
  final FilterBrandFragment$$ViewBinder binder;

  final FilterBrandFragment fragment;

  FilterBrandLineBackListener(FilterBrandFragment$$ViewBinder binder, FilterBrandFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onLineBack();
  }
}
