/*
 * Bridges MapActivity's WebView events to that activity's views: page start and finish toggle its
 * progress bar, tel: links go to its dialer method, and load errors switch its page state layout
 * to the error state.
 */
package com.melvebex.csh.act;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvebex.csh.util.Logger;
import com.melvebex.csh.view.PageStateLayout;

/**
 * WebView client for MapActivity: progress bar, tel: links to the dialer, load errors to the error
 * state.
 */
class MapWebViewClient extends WebViewClient {
  final MapActivity activity;

  MapWebViewClient(MapActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
    activity.pb_load.setVisibility(View.VISIBLE);
  }

  @Override public void onPageFinished(WebView view, String url) {
    activity.pb_load.setVisibility(View.GONE);
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    Logger.debug("加载：" + url);
    // Returning true stops the WebView from loading the tel: URL itself, and the full URL, scheme
    // included, goes to dialNumber; every other URL returns false and loads in place.
    if (url.startsWith("tel:")) {
      activity.dialNumber(url);
      return true;
    } else {
      return false;
    }
  }

  @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    activity.pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
  }
}
