/*
 * Debounced click handler that calls lookMore on the shop item holder; the tapped view itself is
 * not used.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LookMoreClickListener extends DebouncingOnClickListener {
  final ItemShopHolder$$ViewBinder viewBinder;
  final ItemShopHolder holder;

  LookMoreClickListener(ItemShopHolder$$ViewBinder viewBinder, ItemShopHolder holder) {
    this.viewBinder = viewBinder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.lookMore();
  }

}
