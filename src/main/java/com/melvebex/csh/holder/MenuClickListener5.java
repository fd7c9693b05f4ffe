/*
 * A debouncing click listener whose only action is calling onMenuClick on the stored
 * FindCarHolder, passing it the view that received the tap.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuClickListener5 extends DebouncingOnClickListener {

    final FindCarHolder$$ViewBinder binder;
    final FindCarHolder holder;

    MenuClickListener5(FindCarHolder$$ViewBinder binder, FindCarHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onMenuClick(view);
    }
}
