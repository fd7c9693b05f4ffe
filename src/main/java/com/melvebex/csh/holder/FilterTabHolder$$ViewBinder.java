/*
 * Binds FilterTabHolder's single text field to the required tab label view on bind and clears it
 * on unbind.
 */
package com.melvebex.csh.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class FilterTabHolder$$ViewBinder<T extends FilterTabHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_tab_item_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_item_name, "field 'tv_tab_item_name'"), R.id.tv_tab_item_name, "field 'tv_tab_item_name'");
  }

  @Override
  public void unbind(T target) {
    // Releases the label reference once the holder is unbound.
    target.tv_tab_item_name = null;
  }
}
