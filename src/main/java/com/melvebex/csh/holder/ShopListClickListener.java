/*
 * Debounced click handler that forwards a tap to the home channel holder's goShopList method,
 * regardless of the view tapped.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopListClickListener extends DebouncingOnClickListener {
  final HomeChannelHolder$$ViewBinder viewBinder;
  final HomeChannelHolder holder;

  ShopListClickListener(HomeChannelHolder$$ViewBinder viewBinder, HomeChannelHolder holder) {
    this.viewBinder = viewBinder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.goShopList();
  }

}
