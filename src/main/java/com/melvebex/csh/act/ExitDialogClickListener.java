/*
 * Positive-button handler for the exit dialog: any click finishes the MainActivity it was built
 * with, whichever button index arrives.
 */
package com.melvebex.csh.act;

import android.content.DialogInterface;

/**
 * 退出提示框的确定按钮: 关闭首页, 退出应用
 */
class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
