/*
 * Click handler that calls FilterBuyCarFragment.onClose() on a tap. It keeps the binder and
 * fragment given to its constructor, and ButterKnife's debouncing base filters rapid repeat taps.
 */
package com.melvebex.csh.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterBuyCarCloseListener extends DebouncingOnClickListener {
  final FilterBuyCarFragment$$ViewBinder binder;

  final FilterBuyCarFragment fragment;

  FilterBuyCarCloseListener(FilterBuyCarFragment$$ViewBinder binder,
      FilterBuyCarFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClose();
  }
}
