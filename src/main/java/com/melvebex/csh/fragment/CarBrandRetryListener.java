/*
 * Adapts PageStateLayout's reload callback so that a reload request from the page-state view calls
 * CarBrandFragment2.reload().
 */
package com.melvebex.csh.fragment;

import com.melvebex.csh.view.PageStateLayout;

class CarBrandRetryListener implements PageStateLayout.OnReloadListener {
  final CarBrandFragment2 fragment;

  CarBrandRetryListener(CarBrandFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override public void onReload() {
    fragment.reload();
  }
}
