/*
 * Binds the date screen's views. For each of the two month titles and the two day grids, it finds
 * the required view in the source by id and casts it into the target's field. It then makes the
 * back view call target.back() on click. unbind clears only those four fields; the back view is
 * never stored.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvebex.csh.R;

public class DateActivity$$ViewBinder<T extends DateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mouth_name1, "field 'tv_mouth1'");
    target.tv_mouth1 = finder.castView(view, R.id.tv_mouth_name1, "field 'tv_mouth1'");
    view = finder.findRequiredView(source, R.id.tv_mouth_name2, "field 'tv_mouth2'");
    target.tv_mouth2 = finder.castView(view, R.id.tv_mouth_name2, "field 'tv_mouth2'");
    view = finder.findRequiredView(source, R.id.gv_mouth1, "field 'gv_mouth1'");
    target.gv_mouth1 = finder.castView(view, R.id.gv_mouth1, "field 'gv_mouth1'");
    view = finder.findRequiredView(source, R.id.gv_mouth2, "field 'gv_mouth2'");
    target.gv_mouth2 = finder.castView(view, R.id.gv_mouth2, "field 'gv_mouth2'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    // The debouncing listener ignores a second click that arrives in the same frame as the first,
    // so a quick double tap triggers back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_mouth1 = null;
    target.tv_mouth2 = null;
    target.gv_mouth1 = null;
    target.gv_mouth2 = null;
  }
}
