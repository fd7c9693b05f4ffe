/*
 * Message dialog whose two buttons share a single click handler, which always closes the dialog
 * and then calls the listener of the tapped button. The setters return the dialog so calls can be
 * chained before show().
 */
package com.melvebex.csh.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.melvebex.csh.R;

/**
 * Message dialog with a left (negative) and a right (positive) button. A button closes the
 * dialog, then calls its listener, if one was given, with BUTTON_NEGATIVE or BUTTON_POSITIVE.
 */
public class TwoButtonDialog extends Dialog implements View.OnClickListener {
    private final TextView messageView;
    private final TextView leftButton;
    private final TextView rightButton;
    /**
     * Both listeners are null until set. A button without a listener only closes the dialog.
     */
    private DialogInterface.OnClickListener leftListener;
    private DialogInterface.OnClickListener rightListener;

    public TwoButtonDialog(Activity activity) {
        super(activity, R.style.mask_dialog);
        setContentView(R.layout.dialog_two_button);
        messageView = (TextView) findViewById(R.id.tv_dialog_message);
        leftButton = (TextView) findViewById(R.id.tv_dialog_left);
        rightButton = (TextView) findViewById(R.id.tv_dialog_right);
        // Both buttons use onClick, which tells them apart by identity.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    public TwoButtonDialog setMessage(int resId) {
        messageView.setText(resId);
        return this;
    }

    public TwoButtonDialog setLeftButton(int textId, DialogInterface.OnClickListener listener) {
        leftButton.setText(textId);
        leftListener = listener;
        return this;
    }

    public TwoButtonDialog setRightButton(int textId, DialogInterface.OnClickListener listener) {
        rightButton.setText(textId);
        rightListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Every tap closes the dialog, even when the tapped button has no listener.
        dismiss();
        // Left passes BUTTON_NEGATIVE and right passes BUTTON_POSITIVE, so one listener can serve
        // both buttons and switch on the value.
        if (v == leftButton && leftListener != null) {
            leftListener.onClick(this, BUTTON_NEGATIVE);
        } else if (v == rightButton && rightListener != null) {
            rightListener.onClick(this, BUTTON_POSITIVE);
        }
    }
}
