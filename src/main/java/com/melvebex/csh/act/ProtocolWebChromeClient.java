/*
 * Chrome client for the protocol page's WebView that drives the activity's load progress bar.
 */
package com.melvebex.csh.act;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProtocolWebChromeClient extends WebChromeClient {
  final ProtocolActivity activity;

  ProtocolWebChromeClient(ProtocolActivity activity) {
    this.activity = activity;
  }

  @Override public void onProgressChanged(WebView view, int newProgress) {
    // Above 80 the bar is hidden rather than filled: 80 still sets progress, 81 hides it.
    // ProtocolWebViewClient shows it again on the next page start.
    if (newProgress > 80) {
      activity.pb_load.setVisibility(View.GONE);
    } else {
      activity.pb_load.setProgress(newProgress);
    }
  }
}
