/*
 * Holds a FindCarHolder and its view binder, and on each click that gets past debouncing calls
 * onMenuClick on that holder with the clicked view.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuClickListener4 extends DebouncingOnClickListener {

    final FindCarHolder$$ViewBinder binder;
    final FindCarHolder holder;

    MenuClickListener4(FindCarHolder$$ViewBinder binder, FindCarHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onMenuClick(view);
    }
}
