/*
 * Looks up each required view by id in the source, casts it into the matching field of a
 * BuyCarListActivity, and attaches click listener objects built with this binder and the target to
 * the clear-filter text, go-top image, reset frame and back views. bind must run only once the
 * layout holding these ids is in the view hierarchy, and unbind nulls the nine view fields again.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class BuyCarListActivity$$ViewBinder<T extends BuyCarListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string is the text the finder reports if a view is missing or of the wrong
    // type; when a view also gets a listener it names both the field and the method, as
    // tv_clear_filter does with 'onResetClick'.
    view = finder.findRequiredView(source, R.id.ll_filter_tab, "field 'll_filter_tab'");
    target.ll_filter_tab = finder.castView(view, R.id.ll_filter_tab, "field 'll_filter_tab'");
    view = finder.findRequiredView(source, R.id.tab_group, "field 'tab_group'");
    target.tab_group = finder.castView(view, R.id.tab_group, "field 'tab_group'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_page_num, "field 'tv_page_num'");
    target.tv_page_num = finder.castView(view, R.id.tv_page_num, "field 'tv_page_num'");
    view = finder.findRequiredView(source, R.id.lv_list_empty, "field 'mEmptyListView'");
    target.mEmptyListView = finder.castView(view, R.id.lv_list_empty, "field 'mEmptyListView'");
    view = finder.findRequiredView(source, R.id.ll_empty_list, "field 'll_empty_list'");
    target.ll_empty_list = finder.castView(view, R.id.ll_empty_list, "field 'll_empty_list'");
    view = finder.findRequiredView(source, R.id.empty_scroll, "field 'empty_scroll'");
    target.empty_scroll = finder.castView(view, R.id.empty_scroll, "field 'empty_scroll'");
    view = finder.findRequiredView(source, R.id.tv_clear_filter, "field 'tv_clear_filter' and method 'onResetClick'");
    target.tv_clear_filter = finder.castView(view, R.id.tv_clear_filter, "field 'tv_clear_filter'");
    view.setOnClickListener(new BuyCarListResetButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_go_top, "field 'iv_go_top' and method 'goTop'");
    target.iv_go_top = finder.castView(view, R.id.iv_go_top, "field 'iv_go_top'");
    view.setOnClickListener(new BuyCarListTopClickListener(this, target));
    // fl_reset gets a listener but no field, and its listener class differs from the one on
    // tv_clear_filter, although both descriptions name 'onResetClick'.
    view = finder.findRequiredView(source, R.id.fl_reset, "method 'onResetClick'");
    view.setOnClickListener(new BuyCarListResetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new BuyCarListBackClickListener(this, target));
  }

  /**
   * Only fields are cleared here; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.ll_filter_tab = null;
    target.tab_group = null;
    target.mListView = null;
    target.tv_page_num = null;
    target.mEmptyListView = null;
    target.ll_empty_list = null;
    target.empty_scroll = null;
    target.tv_clear_filter = null;
    target.iv_go_top = null;
  }
}
