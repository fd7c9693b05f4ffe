/*
 * Attaches a CarBrandFragment2's views from a layout source. bind looks up the list, the alert
 * text and the side bar by id, stores each cast view in the target's field, and gives the back
 * view a click listener. unbind drops the three field references.
 */
package com.melvebex.csh.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class CarBrandFragment2$$ViewBinder<T extends CarBrandFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // hold all four views.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_alert, "field 'tv_alert'");
    target.tv_alert = finder.castView(view, R.id.tv_alert, "field 'tv_alert'");
    view = finder.findRequiredView(source, R.id.bar_side, "field 'mSidebar'");
    target.mSidebar = finder.castView(view, R.id.bar_side, "field 'mSidebar'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new CarBrandBackListener(this,target));
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.tv_alert = null;
    target.mSidebar = null;
  }
}
