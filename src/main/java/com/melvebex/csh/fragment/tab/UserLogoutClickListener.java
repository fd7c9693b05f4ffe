/*
 * Attached to rl_logout. A debounced click calls UserFragment.logout, which only shows a
 * confirmation dialog; the session is cleared later, when the dialog is confirmed.
 */
package com.melvebex.csh.fragment.tab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLogoutClickListener extends DebouncingOnClickListener {
  final UserFragment$$ViewBinder binder;
  final UserFragment fragment;

  UserLogoutClickListener(UserFragment$$ViewBinder binder, UserFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
  fragment.logout();
  }
}
