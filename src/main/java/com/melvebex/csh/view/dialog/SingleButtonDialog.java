/*
 * Message dialog that wires its confirm button to itself in the constructor. The setters return
 * the dialog so calls can be chained before show(). The listener receives this dialog as its
 * DialogInterface.
 */
package com.melvebex.csh.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.melvebex.csh.R;

/**
 * Message dialog with one confirm button. The button closes the dialog, then calls its listener,
 * if one was given, with BUTTON_POSITIVE.
 */
public class SingleButtonDialog extends Dialog implements View.OnClickListener {
    /**
     * Used only to be handed back by getActivity().
     */
    private final Activity activity;
    private final TextView messageView;
    private final TextView confirmButton;
    /**
     * Null until setConfirmButton is called. Until then a tap only closes the dialog.
     */
    private DialogInterface.OnClickListener confirmListener;

    public SingleButtonDialog(Activity activity) {
        super(activity, R.style.mask_dialog);
        this.activity = activity;
        setContentView(R.layout.dialog_single_button);
        messageView = (TextView) findViewById(R.id.tv_dialog_message);
        confirmButton = (TextView) findViewById(R.id.tv_dialog_confirm);
        // The dialog itself handles the button's taps in onClick.
        confirmButton.setOnClickListener(this);
    }

    public Activity getActivity() {
        return activity;
    }

    public SingleButtonDialog setMessage(int resId) {
        messageView.setText(resId);
        return this;
    }

    public SingleButtonDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public SingleButtonDialog setConfirmButton(int textId, DialogInterface.OnClickListener listener) {
        confirmButton.setText(textId);
        confirmListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // dismiss comes first, so the dialog is already closed when the listener runs.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(this, BUTTON_POSITIVE);
        }
    }
}
