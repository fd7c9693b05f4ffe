/*
 * Connects a ShopListActivity to its views: bind looks up each id through the Finder, casts the
 * view into the matching activity field, and attaches click listeners that forward to the
 * activity's handler methods. unbind clears those fields again. bind must run after the views
 * exist, and unbind before the target is discarded.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvebex.csh.R;

public class ShopListActivity$$ViewBinder<T extends ShopListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent, and the description string
    // names the field and method in that error. The same view instance then serves as both the
    // field and the click listener's view.
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'goLocation'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap calls goLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goLocation();
      }
    });
    target.line_all_service = finder.findRequiredView(source, R.id.line_all_service, "field 'line_all_service'");
    target.line_all_brand = finder.findRequiredView(source, R.id.line_all_brand, "field 'line_all_brand'");
    target.tv_all_service = finder.castView(finder.findRequiredView(source, R.id.tv_all_service, "field 'tv_all_service'"), R.id.tv_all_service, "field 'tv_all_service'");
    target.tv_all_brand = finder.castView(finder.findRequiredView(source, R.id.tv_all_brand, "field 'tv_all_brand'"), R.id.tv_all_brand, "field 'tv_all_brand'");
    view = finder.findRequiredView(source, R.id.iv_go_top, "field 'iv_go_top' and method 'goTop'");
    target.iv_go_top = finder.castView(view, R.id.iv_go_top, "field 'iv_go_top'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goTop();
      }
    });
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.lv_list, "field 'mListView'"), R.id.lv_list, "field 'mListView'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // rl_all_service, rl_all_brand and tv_back are only needed for their click handlers, so no
    // field keeps them.
    view = finder.findRequiredView(source, R.id.rl_all_service, "method 'openAllServiceMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.openAllServiceMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_all_brand, "method 'openAllBrandMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.openAllBrandMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_location = null;
    target.line_all_service = null;
    target.line_all_brand = null;
    target.tv_all_service = null;
    target.tv_all_brand = null;
    target.iv_go_top = null;
    target.mListView = null;
    target.tv_title = null;
  }
}
