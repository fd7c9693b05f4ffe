/*
 * Attached to tv_car_modify. A debounced click calls modifyCarMode, the same target
 * UserSetCarClickListener uses, and opens car selection without a login check.
 */
package com.melvebex.csh.fragment.tab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserModifyCarClickListener extends DebouncingOnClickListener {
  final UserFragment$$ViewBinder binder;
  final UserFragment fragment;

  UserModifyCarClickListener(UserFragment$$ViewBinder binder, UserFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
  fragment.modifyCarMode();
  }
}
