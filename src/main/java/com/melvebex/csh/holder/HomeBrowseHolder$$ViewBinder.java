/*
 * Attaches a listener to the required browse row, with the lookup naming openBrowsePage; unbind
 * has nothing to clear because the holder keeps no bound view fields.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class HomeBrowseHolder$$ViewBinder<T extends HomeBrowseHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_browse, "method 'openBrowsePage'");
    ((View) view).setOnClickListener(new BrowseClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
