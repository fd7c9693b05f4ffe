/*
 * Web view client for the protocol page that toggles the activity's progress bar and tv_make
 * control around each page load and logs every resource URL.
 */
package com.melvebex.csh.act;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvebex.csh.util.Logger;

class ProtocolWebViewClient extends WebViewClient {
  final ProtocolActivity activity;

  ProtocolWebViewClient(ProtocolActivity activity) {
    this.activity = activity;
  }

  @Override public void onLoadResource(WebView view, String url) {
    super.onLoadResource(view, url);
    // Logs at error level for each resource the page fetches, so a busy page writes many lines.
    Logger.error("资源：：" + url);

  }

  /**
   * Each new page shows tv_make again, undoing a hide from an earlier load error.
   */
  @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
    activity.tv_make.setVisibility(View.VISIBLE);
    activity.pb_load.setVisibility(View.VISIBLE);
  }

  @Override public void onPageFinished(WebView view, String url) {
    activity.pb_load.setVisibility(View.GONE);
  }

  /**
   * Returning false lets the WebView load every link itself instead of handing it to another app.
   */
  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return false;
  }

  /**
   * A load error hides tv_make, while the progress bar is left to the chrome client and
   * onPageFinished.
   */
  @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    activity.tv_make.setVisibility(View.GONE);
  }
}
