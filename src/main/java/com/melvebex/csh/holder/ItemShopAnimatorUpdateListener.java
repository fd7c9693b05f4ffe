/*
 * Copies each animated integer value onto the target view's height, so the view's height follows
 * the animation frame by frame.
 */
package com.melvebex.csh.holder;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class ItemShopAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final ItemShopHolder holder;
  final View view;

  ItemShopAnimatorUpdateListener(ItemShopHolder holder, View view) {
    this.holder = holder;
    this.view = view;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // The animator must produce Integer values, e.g. from ValueAnimator.ofInt; a float animator
    // would throw ClassCastException here.
    layoutParams.height = (Integer) animation.getAnimatedValue();
    // Setting the params again is what makes the view request a new layout with the changed
    // height.
    view.setLayoutParams(layoutParams);
  }
}
