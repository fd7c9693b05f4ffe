/*
 * Hooks up the three channel rows of HomeChannelHolder, each a required view with its own listener
 * built from this binder and the target, the lookups naming goShopList, goPlateCode and goNewCar.
 */
package com.melvebex.csh.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class HomeChannelHolder$$ViewBinder<T extends HomeChannelHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_channel_shop, "method 'goShopList'");
    ((View) view).setOnClickListener(new ShopListClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.ll_channel_plate_code, "method 'goPlateCode'");
    ((View) view).setOnClickListener(new PlateCodeClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.ll_channel_new_car, "method 'goNewCar'");
    ((View) view).setOnClickListener(new NewCarClickListener(this, target));
  }

  /**
   * Nothing to clear here, since the holder has no bound view fields.
   */
  @Override
  public void unbind(T target) {
  }
}
