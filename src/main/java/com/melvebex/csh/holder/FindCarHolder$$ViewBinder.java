/*
 * Binds FindCarHolder: stores the required group layout in its field and attaches a click listener
 * to each of six required menu views, each listener built from this binder and the target, with
 * lookups that name onMenuClick in their description.
 */
package com.melvebex.csh.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class FindCarHolder$$ViewBinder<T extends FindCarHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ll_group = finder.castView((View) finder.findRequiredView(source, R.id.ll_group, "field 'll_group'"), R.id.ll_group, "field 'll_group'");
    // One local view is reused for each lookup; every id must exist in the inflated layout, since
    // each lookup is a required one.
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_more_condition, "method 'onMenuClick'");
    ((View) view).setOnClickListener(new MenuClickListener1(this, target));
    view = (View) finder.findRequiredView(source, R.id.ll_suv_car, "method 'onMenuClick'");
    ((View) view).setOnClickListener(new MenuClickListener2(this, target));
    view = (View) finder.findRequiredView(source, R.id.ll_small_car, "method 'onMenuClick'");
    ((View) view).setOnClickListener(new MenuClickListener3(this, target));
    view = (View) finder.findRequiredView(source, R.id.ll_medium_car, "method 'onMenuClick'");
    ((View) view).setOnClickListener(new MenuClickListener4(this, target));
    view = (View) finder.findRequiredView(source, R.id.ll_compact_car, "method 'onMenuClick'");
    ((View) view).setOnClickListener(new MenuClickListener5(this, target));
    view = (View) finder.findRequiredView(source, R.id.ll_mpv_car, "method 'onMenuClick'");
    ((View) view).setOnClickListener(new MenuClickListener6(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the group field is cleared; the click listeners stay on their views.
    target.ll_group = null;
  }
}
