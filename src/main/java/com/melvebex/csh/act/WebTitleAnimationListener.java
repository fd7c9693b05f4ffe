/*
 * Animation listener that acts only when the animation ends, hiding the activity's rl_third view;
 * start and repeat do nothing.
 */
package com.melvebex.csh.act;

import android.view.View;
import android.view.animation.Animation;

class WebTitleAnimationListener implements Animation.AnimationListener {
  final WebTitleActivity activity;

  WebTitleAnimationListener(WebTitleActivity activity) {
    this.activity = activity;
  }

  @Override public void onAnimationStart(Animation animation) {

  }

  /**
   * The view is hidden only after the animation finishes, so it stays visible while animating.
   */
  @Override public void onAnimationEnd(Animation animation) {
    activity.rl_third.setVisibility(View.GONE);

  }

  @Override public void onAnimationRepeat(Animation animation) {

  }
}
