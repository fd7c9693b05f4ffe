/*
 * RxJava action that ignores the Long it receives and moves the welcome screen on by calling
 * proceed().
 */
package com.melvebex.csh.act;

import rx.functions.Action1;

class WelcomeActionListener implements Action1<Long> {
  final WelcomeActivity activity;

  WelcomeActionListener(WelcomeActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Long aLong) {
    onDelayFinished(aLong);
  }

  /**
   * Whatever value is passed, the activity's proceed() runs each time.
   */
  public void onDelayFinished(Long aLong) {
    activity.proceed();
  }
}
