/*
 * Debounced click handler that calls openBrowsePage on the home browse holder it was built with,
 * ignoring which view was tapped.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BrowseClickListener extends DebouncingOnClickListener {
  final HomeBrowseHolder$$ViewBinder viewBinder;
  final HomeBrowseHolder holder;

  BrowseClickListener(HomeBrowseHolder$$ViewBinder viewBinder, HomeBrowseHolder holder) {
    this.viewBinder = viewBinder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.openBrowsePage();
  }

}
