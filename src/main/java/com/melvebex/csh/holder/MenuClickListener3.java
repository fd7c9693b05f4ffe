/*
 * Forwards a debounced click to the given FindCarHolder's onMenuClick with the clicked view, which
 * lets one holder method handle several menu entries.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuClickListener3 extends DebouncingOnClickListener {

    final FindCarHolder$$ViewBinder binder;
    final FindCarHolder holder;

    MenuClickListener3(FindCarHolder$$ViewBinder binder, FindCarHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onMenuClick(view);
    }
}
