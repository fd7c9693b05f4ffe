/*
 * Binds HomeImageLoopHolder2's pager and indicator container to their required views by id, with
 * castView casting each to its field's type, and nulls both on unbind.
 */
package com.melvebex.csh.holder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class HomeImageLoopHolder2$$ViewBinder<T extends HomeImageLoopHolder2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
    target.mPointGroup = finder.castView((View) finder.findRequiredView(source, R.id.ll_point_group, "field 'mPointGroup'"), R.id.ll_point_group, "field 'mPointGroup'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these leaves the holder without its pager, and the loop task reads the pager on
    // every run.
    target.mViewPager = null;
    target.mPointGroup = null;
  }
}
