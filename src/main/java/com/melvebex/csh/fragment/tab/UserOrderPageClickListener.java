/*
 * Attached to rl_my_order. A debounced click calls goOrderPage, which opens the order list when
 * the user is logged in and the login screen otherwise.
 */
package com.melvebex.csh.fragment.tab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserOrderPageClickListener extends DebouncingOnClickListener {
  final UserFragment$$ViewBinder binder;
  final UserFragment fragment;

  UserOrderPageClickListener(UserFragment$$ViewBinder binder, UserFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
  fragment.goOrderPage();
  }
}
