/*
 * Attached by the user view binder to tv_login. A debounced click calls goLogin, which opens the
 * login screen without checking any state.
 */
package com.melvebex.csh.fragment.tab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLoginClickListener extends DebouncingOnClickListener {
  final UserFragment$$ViewBinder binder;
  final UserFragment fragment;

  UserLoginClickListener(UserFragment$$ViewBinder binder, UserFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
  fragment.goLogin();
  }
}
