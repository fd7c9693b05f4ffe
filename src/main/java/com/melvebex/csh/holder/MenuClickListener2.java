/*
 * A debounced click listener that sends the tapped view on to FindCarHolder.onMenuClick; the
 * binder and holder given at construction stay fixed.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuClickListener2 extends DebouncingOnClickListener {

    final FindCarHolder$$ViewBinder binder;
    final FindCarHolder holder;

    MenuClickListener2(FindCarHolder$$ViewBinder binder, FindCarHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onMenuClick(view);
    }
}
