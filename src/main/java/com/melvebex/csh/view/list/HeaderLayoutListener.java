/*
 * One-shot layout listener for RefreshListView. It reads headerContent's height after layout, when
 * the height is known, and stores it in the list's package-visible refreshThreshold field.
 */
package com.melvebex.csh.view.list;

import android.view.ViewTreeObserver;

/**
 * Sets the list's pull-to-refresh threshold to the header content's height once the header has
 * been laid out, then stops listening.
 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final RefreshListView listView;

    HeaderLayoutListener(RefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        listView.refreshThreshold = listView.headerContent.getHeight();
        // Removed on the first callback, so later layouts do not overwrite the threshold.
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
