/*
 * Copies the hot-brand grid, the more-brand text and the more-brand container into a
 * HotBrandHolder and attaches a click listener to that container; unbind clears all three fields.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class HotBrandHolder$$ViewBinder<T extends HotBrandHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_hot_brand, "field 'gv_hot_brand'");
    target.gv_hot_brand = finder.castView(view, R.id.gv_hot_brand, "field 'gv_hot_brand'");
    view = finder.findRequiredView(source, R.id.tv_more_brand, "field 'tv_more_brand'");
    target.tv_more_brand = finder.castView(view, R.id.tv_more_brand, "field 'tv_more_brand'");
    // The single view rl_more_brand fills the rl_more field and also takes the listener; the
    // quoted text names both in the missing-view error.
    view = finder.findRequiredView(source, R.id.rl_more_brand, "field 'rl_more' and method 'goBrandPage'");
    target.rl_more = finder.castView(view, R.id.rl_more_brand, "field 'rl_more'");
    view.setOnClickListener(new BrandPageClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.gv_hot_brand = null;
    target.tv_more_brand = null;
    target.rl_more = null;
  }
}
