/*
 * Chrome callbacks for MyMsgActivity's web view that drive its load progress bar and copy each
 * page title into its title text.
 */
package com.melvebex.csh.act;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melvebex.csh.util.Logger;

class MyMsgWebChromeClient extends WebChromeClient {
  final MyMsgActivity activity;

  MyMsgWebChromeClient(MyMsgActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onProgressChanged(WebView webView, int newProgress) {
    Logger.verbose("load::" + newProgress);
    // The test is strictly above 80, so 80 still updates the bar and 81 hides it.
    // MyMsgWebViewClient shows the bar again when the next page starts.
    if (newProgress > 80) {
      activity.pb_load.setVisibility(View.GONE);
    } else {
      activity.pb_load.setProgress(newProgress);
    }
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    activity.tv_title.setText(title);
  }
}
