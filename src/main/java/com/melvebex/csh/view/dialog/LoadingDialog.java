/*
 * Dialog with the mask style and the loading layout, set up in the constructor so show() can be
 * called directly.
 */
package com.melvebex.csh.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.melvebex.csh.R;

/**
 * Modal spinner shown while a request runs; shown and closed with show() and dismiss().
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.mask_dialog);
        setContentView(R.layout.dialog_loading);
        // A touch outside does not close it. The back key still can, because cancelable keeps the
        // Dialog default.
        setCanceledOnTouchOutside(false);
    }
}
