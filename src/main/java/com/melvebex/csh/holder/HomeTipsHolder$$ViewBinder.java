/*
 * Copies the lv_list list view into a HomeTipsHolder's mListView and attaches a click listener to
 * the ll_tips_change view; unbind clears only the list field.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class HomeTipsHolder$$ViewBinder<T extends HomeTipsHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    // The quoted text names onChange in the error thrown when ll_tips_change is missing.
    view = finder.findRequiredView(source, R.id.ll_tips_change, "method 'onChange'");
    view.setOnClickListener(new TipsChangeClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
