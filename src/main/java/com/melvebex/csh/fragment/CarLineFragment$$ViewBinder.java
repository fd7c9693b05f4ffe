/*
 * Attaches a CarLineFragment's views: bind finds the list by id and stores it in mListView, then
 * gives the back view a click listener, failing if either id is missing. unbind clears the list
 * reference only.
 */
package com.melvebex.csh.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class CarLineFragment$$ViewBinder<T extends CarLineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new CarLineBackListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
