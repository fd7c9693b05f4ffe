/*
 * Timer task whose run, on the timer's thread, posts one countdown step to the UI thread.
 */
package com.melvebex.csh.act;

import java.util.TimerTask;

class WebTitleCountdownTask extends TimerTask {
  final WebTitleActivity activity;

  WebTitleCountdownTask(WebTitleActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    // Views may only be changed on the UI thread, so the step is posted there.
    activity.runOnUiThread(new WebTitleCountdownRunnable(this));
  }
}
