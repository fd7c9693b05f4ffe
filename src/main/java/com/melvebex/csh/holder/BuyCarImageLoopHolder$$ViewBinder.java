/*
 * Binds the holder's mViewPager field to the view with id viewpager when ButterKnife.bind runs in
 * createView, and sets it back to null on unbind; a missing view, or one that is not a ViewPager,
 * makes bind throw.
 */
package com.melvebex.csh.holder;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class BuyCarImageLoopHolder$$ViewBinder<T extends BuyCarImageLoopHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
    }
}
