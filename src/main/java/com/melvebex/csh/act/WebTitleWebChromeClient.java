/*
 * Chrome client for the titled web page: it answers geolocation prompts, logs load progress and
 * hides the progress bar at 50, and copies the page title into the header.
 */
package com.melvebex.csh.act;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melvebex.csh.util.Logger;

class WebTitleWebChromeClient extends WebChromeClient {
  final WebTitleActivity activity;

  WebTitleWebChromeClient(WebTitleActivity activity) {
    this.activity = activity;
  }

  /**
   * Grants geolocation only to pages of the app's own server, for this visit; other origins are
   * refused.
   */
  @Override public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    // 设置地理定位允许
    callback.invoke(origin, WebTitleActivity.isCookieDomainUrl(origin), false);
    super.onGeolocationPermissionsShowPrompt(origin, callback);
  }

  /**
   * Each progress update is logged at debug level before the bar is changed.
   */
  @Override public void onProgressChanged(WebView view, int newProgress) {
    Logger.debug("load::" + newProgress);
    // Hides the bar from 50 on: 49 still sets progress, 50 hides it, a lower cutoff than the
    // protocol page's 80. WebTitleWebViewClient shows the bar again at each page start.
    if (newProgress >= 50) {
      activity.pb_load.setVisibility(View.GONE);
    } else {
      activity.pb_load.setProgress(newProgress);
    }
  }

  @Override public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    // A blank page reports "about:blank" as its title; that case is shown as an empty header.
    if ("about:blank".equals(title)) {
      activity.tv_title.setText("");
    } else {
      activity.tv_title.setText(title);
    }
  }
}
