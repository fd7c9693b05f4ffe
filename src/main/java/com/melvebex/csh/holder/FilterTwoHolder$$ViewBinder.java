/*
 * Binds FilterTwoHolder's text field to the required menu name view and clears it again on unbind.
 */
package com.melvebex.csh.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class FilterTwoHolder$$ViewBinder<T extends FilterTwoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_menu_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_menu_name, "field 'tv_menu_name'"), R.id.tv_menu_name, "field 'tv_menu_name'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field leaves the holder without its view until bind runs again.
    target.tv_menu_name = null;
  }
}
