/*
 * Copies the gv_menu grid from an inflated layout into a HomeMenuPageHolder field and clears it on
 * unbind.
 */
package com.melvebex.csh.holder;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class HomeMenuPageHolder$$ViewBinder<T extends HomeMenuPageHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes ButterKnife throw, naming the field quoted here.
    view = finder.findRequiredView(source, R.id.gv_menu, "field 'gv_menu'");
    target.gv_menu = finder.castView(view, R.id.gv_menu, "field 'gv_menu'");
  }

  @Override public void unbind(T target) {
    target.gv_menu = null;
  }
}
