/*
 * Passes each click, once debouncing lets it through, to FindCarHolder.onMenuClick along with the
 * clicked view, so the holder can tell which menu view was tapped.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuClickListener1 extends DebouncingOnClickListener {

    final FindCarHolder$$ViewBinder binder;
    final FindCarHolder holder;

    MenuClickListener1(FindCarHolder$$ViewBinder binder, FindCarHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onMenuClick(view);
    }
}
