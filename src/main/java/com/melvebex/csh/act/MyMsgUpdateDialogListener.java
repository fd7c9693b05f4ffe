/*
 * Dialog button handler that runs the page's JavaScript function appUpdateMsgToReadFun in
 * MyMsgActivity's web view through a javascript: URL, whichever button index is passed.
 */
package com.melvebex.csh.act;

import android.content.DialogInterface;

class MyMsgUpdateDialogListener implements DialogInterface.OnClickListener {
  final MyMsgActivity activity;

  MyMsgUpdateDialogListener(MyMsgActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.mWebView.loadUrl("javascript:appUpdateMsgToReadFun()");
  }
}
