/*
 * Attaches a FilterBuyCarFragment's views from a layout source: bind stores the grid found by id
 * in gv_group and gives the close frame a click listener, failing if either id is missing. unbind
 * clears gv_group.
 */
package com.melvebex.csh.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class FilterBuyCarFragment$$ViewBinder<T extends FilterBuyCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_group, "field 'gv_group'");
    target.gv_group = finder.castView(view, R.id.gv_group, "field 'gv_group'");
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onClose'");
    view.setOnClickListener(new FilterBuyCarCloseListener(this,target));
  }

  @Override public void unbind(T target) {
    target.gv_group = null;
  }
}
