/*
 * Page lifecycle hooks for MyMsgActivity's web view. They show the all-read button only on the
 * message list URL, show and hide the load bar around each page, send tel: links to the activity's
 * dial method and switch the page layout to its error state when loading fails.
 */
package com.melvebex.csh.act;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvebex.csh.util.Logger;
import com.melvebex.csh.view.PageStateLayout;

class MyMsgWebViewClient extends WebViewClient {
  final MyMsgActivity activity;

  MyMsgWebViewClient(MyMsgActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onLoadResource(WebView view, String url) {
    super.onLoadResource(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    // This is a plain substring match, so any URL containing user/msg.html shows the all-read
    // button, including one with a query string.
    if (url.contains("user/msg.html")) {
      activity.tv_all_read.setVisibility(View.VISIBLE);
    } else {
      activity.tv_all_read.setVisibility(View.GONE);
    }
    activity.pb_load.setVisibility(View.VISIBLE);
  }

  /**
   * 加载完成
   */
  @Override
  public void onPageFinished(WebView view, String url) {
    activity.pb_load.setVisibility(View.GONE);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    //拦截tel:链接并拨号
    boolean override = false;
    Logger.info("加载：" + url);
    // Returning true keeps the web view from loading the tel: URL itself; every other URL returns
    // false and loads normally.
    if (url.startsWith("tel:")) {
      activity.dial(url);
      override = true;
    }
    return override;
  }

  @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    activity.pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
  }
}
