/*
 * Click handler that calls FilterBrandFragment.onClose() on a tap. It keeps the binder and
 * fragment given to its constructor, and ButterKnife's debouncing base filters rapid repeat taps.
 */
package com.melvebex.csh.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterBrandCloseListener extends DebouncingOnClickListener {
  final FilterBrandFragment$$ViewBinder binder;

  final FilterBrandFragment fragment;

  FilterBrandCloseListener(FilterBrandFragment$$ViewBinder binder, FilterBrandFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClose();
  }
}
