/*
 * Debounced click listener that forwards each accepted tap to FollowListActivity.back().
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowListBackClickListener extends DebouncingOnClickListener {
  final FollowListActivity$$ViewBinder binder;
  final FollowListActivity activity;

  FollowListBackClickListener(FollowListActivity$$ViewBinder binder, FollowListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs on the main thread once the debouncing base class accepts the click.
   */
  @Override public void doClick(View view) {
    activity.back();
  }
}
