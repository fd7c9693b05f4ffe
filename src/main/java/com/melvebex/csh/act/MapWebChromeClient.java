/*
 * Chrome callbacks for MapActivity's web view. They answer location permission prompts, drive the
 * activity's load progress bar and copy the page title into its title text.
 */
package com.melvebex.csh.act;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melvebex.csh.util.Logger;

class MapWebChromeClient extends WebChromeClient {
  final MapActivity activity;

  MapWebChromeClient(MapActivity activity) {
    this.activity = activity;
  }
  @Override 
  public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback){
    // Location is granted only when MapActivity.isCookieDomainUrl accepts the origin. The false
    // retain flag means the answer is not remembered, so each later prompt is decided again.
    callback.invoke(origin, MapActivity.isCookieDomainUrl(origin), false);
    super.onGeolocationPermissionsShowPrompt(origin, callback);
  }

  /**
   * 显示进度
   */
  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    Logger.verbose("load::" + newProgress);
    // From 50 percent on, the bar is hidden instead of filled. For example, 30 updates the bar
    // while 60 hides it, and nothing in this class shows it again.
    if (newProgress >= 50) {
      activity.pb_load.setVisibility(View.GONE);
    } else {
      activity.pb_load.setProgress(newProgress);
    }
  }

  /**
   * 设置标题栏动态变化
   */
  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    // 当网页的内容是关于空白事，WebView会加载"about:blank"网页，因此这里需要进行判断，如果遇到这个网页则显示标题栏为空
    if ("about:blank".equals(title)) {
      activity.tv_title.setText("");
    } else {
      activity.tv_title.setText(title);
    }
  }
}
