/*
 * Attached to tv_set_car, the prompt shown when both car ids are 0. A debounced click calls
 * modifyCarMode, which opens car selection.
 */
package com.melvebex.csh.fragment.tab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserSetCarClickListener extends DebouncingOnClickListener {
  final UserFragment$$ViewBinder binder;
  final UserFragment fragment;

  UserSetCarClickListener(UserFragment$$ViewBinder binder, UserFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
  fragment.modifyCarMode();
  }
}
