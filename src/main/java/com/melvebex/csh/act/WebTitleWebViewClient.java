/*
 * Web view client for the titled web page: it shows and hides the progress bar around each load,
 * sends tel: links to the activity's dialer, and switches the page state layout to its error view
 * on failure.
 */
package com.melvebex.csh.act;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvebex.csh.util.Logger;
import com.melvebex.csh.view.PageStateLayout;

class WebTitleWebViewClient extends WebViewClient {
  final WebTitleActivity activity;

  WebTitleWebViewClient(WebTitleActivity activity) {
    this.activity = activity;
  }

  @Override public void onLoadResource(WebView view, String url) {
    super.onLoadResource(view, url);

  }

  /**
   * Re-shows the bar that the chrome client hid at 50 percent during the previous load.
   */
  @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
    activity.pb_load.setVisibility(View.VISIBLE);
  }

  @Override public void onPageFinished(WebView view, String url) {
    activity.pb_load.setVisibility(View.GONE);
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    Logger.error("加载：" + url);
    // A tel: link is passed whole to dial(), and returning true stops the WebView from loading it.
    if (url.startsWith("tel:")) {
      activity.dial(url);
      return true;
    } else {
      // Every other URL, logged above, is loaded by the WebView itself.
      return false;
    }
  }

  @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    Logger.debug("onReceivedError");
    // Switches the page to its error state instead of leaving the WebView's own error page in
    // view.
    activity.pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
  }
}
