/*
 * Binds HomeMenuHolder2's pager field to the required viewpager view and nulls it on unbind.
 */
package com.melvebex.csh.holder;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class HomeMenuHolder2$$ViewBinder<T extends HomeMenuHolder2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field drops the holder's reference to the pager.
    target.mViewPager = null;
  }
}
