/*
 * Attaches a FilterBrandFragment's views from a layout source. bind finds the brand frame, line
 * panel, both lists, close frame, side bar and alert text by id and casts each into the target's
 * field. The close frame and the line back view each get a click listener. unbind clears the seven
 * fields.
 */
package com.melvebex.csh.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class FilterBrandFragment$$ViewBinder<T extends FilterBrandFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_brand, "field 'fl_brand'");
    target.fl_brand = finder.castView(view, R.id.fl_brand, "field 'fl_brand'");
    view = finder.findRequiredView(source, R.id.rl_line, "field 'rl_line'");
    target.rl_line = finder.castView(view, R.id.rl_line, "field 'rl_line'");
    view = finder.findRequiredView(source, R.id.lv_brand, "field 'lv_brand'");
    target.lv_brand = finder.castView(view, R.id.lv_brand, "field 'lv_brand'");
    view = finder.findRequiredView(source, R.id.lv_line, "field 'lv_line'");
    target.lv_line = finder.castView(view, R.id.lv_line, "field 'lv_line'");
    // The close frame is both a field and a click target, so one lookup feeds both.
    view = finder.findRequiredView(source, R.id.fl_close, "field 'fl_close' and method 'onClose'");
    target.fl_close = finder.castView(view, R.id.fl_close, "field 'fl_close'");
    view.setOnClickListener(new FilterBrandCloseListener(this,target));
    view = finder.findRequiredView(source, R.id.bar_side, "field 'mSidebar'");
    target.mSidebar = finder.castView(view, R.id.bar_side, "field 'mSidebar'");
    view = finder.findRequiredView(source, R.id.tv_alert, "field 'tv_alert'");
    target.tv_alert = finder.castView(view, R.id.tv_alert, "field 'tv_alert'");
    // line_back is only given a listener and is not stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.line_back, "method 'onLineBack'");
    view.setOnClickListener(new FilterBrandLineBackListener(this,target));
  }

  @Override public void unbind(T target) {
    target.fl_brand = null;
    target.rl_line = null;
    target.lv_brand = null;
    target.lv_line = null;
    target.fl_close = null;
    target.mSidebar = null;
    target.tv_alert = null;
  }
}
