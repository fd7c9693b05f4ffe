/*
 * Finds the coupon list and the not-use text view by id, stores them in a CouponListActivity's
 * fields, attaches listener objects built with this binder and the target to the not-use and back
 * views, and nulls both fields again in unbind.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class CouponListActivity$$ViewBinder<T extends CouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_not_use, "field 'tv_not_use' and method 'onNotUseCoupon'");
    target.tv_not_use = finder.castView(view, R.id.tv_not_use, "field 'tv_not_use'");
    view.setOnClickListener(new CouponListNoUseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new CouponListBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.tv_not_use = null;
  }
}
