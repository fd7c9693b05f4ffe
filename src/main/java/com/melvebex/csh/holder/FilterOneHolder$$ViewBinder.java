/*
 * Connects FilterOneHolder's fields to views in its row: bind finds each required view by id and
 * stores it, and unbind sets both fields back to null.
 */
package com.melvebex.csh.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class FilterOneHolder$$ViewBinder<T extends FilterOneHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_menu_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_menu_name, "field 'tv_menu_name'"), R.id.tv_menu_name, "field 'tv_menu_name'");
    target.line_right = (View) finder.findRequiredView(source, R.id.line_right, "field 'line_right'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references so the holder no longer keeps them.
    target.tv_menu_name = null;
    target.line_right = null;
  }
}
