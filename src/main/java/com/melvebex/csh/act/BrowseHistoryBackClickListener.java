/*
 * Forwards a tap on its bound view to BrowseHistoryActivity.back(); ButterKnife's debouncing base
 * drops a repeat tap that arrives before the previous one has been handled.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BrowseHistoryBackClickListener extends DebouncingOnClickListener {
  final BrowseHistoryActivity$$ViewBinder binder;
  final BrowseHistoryActivity activity;

  BrowseHistoryBackClickListener(BrowseHistoryActivity$$ViewBinder binder,
      BrowseHistoryActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.back();
  }
}
