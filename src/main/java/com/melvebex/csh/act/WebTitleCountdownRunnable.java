/*
 * One countdown step on the UI thread that either closes the third panel or shows the remaining
 * count.
 */
package com.melvebex.csh.act;

class WebTitleCountdownRunnable implements Runnable {
  final WebTitleCountdownTask task;

  WebTitleCountdownRunnable(WebTitleCountdownTask task) {
    this.task = task;
  }

  @Override public void run() {
    task.activity.countdown--;

    // Example: countdown 3 becomes 2 and "2" is shown; 1 becomes 0 and onCloseThird() runs.
    if (task.activity.countdown == 0) {
      task.activity.onCloseThird();
    } else {
      task.activity.tv_down_time.setText(String.valueOf(task.activity.countdown));
    }
  }
}
