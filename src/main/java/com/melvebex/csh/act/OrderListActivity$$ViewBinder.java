/*
 * Connects OrderListActivity's list and back button to its layout: bind finds lv_list, casts it
 * into mListView and forwards debounced tv_back clicks to back, while unbind clears only
 * mListView, the single field bind set.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvebex.csh.R;

/**
 * 我的订单
 */
public class OrderListActivity$$ViewBinder<T extends com.melvebex.csh.act.OrderListActivity>
        implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.lv_list, "field 'mListView'"), R.id.lv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
