/*
 * Click handler that FilterServiceFragment$$ViewBinder puts on the close view. Each tap that
 * passes ButterKnife's debouncing calls FilterServiceFragment.onClose(), which triggers the
 * activity's back action.
 */
package com.melvebex.csh.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterServiceCloseListener extends DebouncingOnClickListener {
  final FilterServiceFragment$$ViewBinder binder;

  final FilterServiceFragment fragment;

  FilterServiceCloseListener(FilterServiceFragment$$ViewBinder binder, FilterServiceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClose();
  }
}
