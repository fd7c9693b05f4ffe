/*
 * Binds the city-picker screen. It casts the list, the location info text, the location row, the
 * city name, the letter alert text and the side bar into the target's fields. It also wires
 * debounced clicks on the location row to onLocClick and on the back view to back(). unbind clears
 * the six fields; the back view is never stored.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvebex.csh.R;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_location_info, "field 'tv_location_info'");
    target.tv_location_info = finder.castView(view, R.id.tv_location_info, "field 'tv_location_info'");
    // The location row is both a bound field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.ll_location, "field 'll_location' and method 'onLocClick'");
    target.ll_location = finder.castView(view, R.id.ll_location, "field 'll_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onLocClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_alert, "field 'tv_alert'");
    target.tv_alert = finder.castView(view, R.id.tv_alert, "field 'tv_alert'");
    view = finder.findRequiredView(source, R.id.bar_side, "field 'mSidebar'");
    target.mSidebar = finder.castView(view, R.id.bar_side, "field 'mSidebar'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Listeners set in bind stay on the views after unbind; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.tv_location_info = null;
    target.ll_location = null;
    target.tv_city = null;
    target.tv_alert = null;
    target.mSidebar = null;
  }
}
