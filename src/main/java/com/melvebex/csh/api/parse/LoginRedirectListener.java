/*
 * Acts as a dialog click handler that opens LoginActivity from the activity it was built with;
 * showError attaches it for the login-required code.
 */
package com.melvebex.csh.api.parse;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.melvebex.csh.act.LoginActivity;

final class LoginRedirectListener implements DialogInterface.OnClickListener {
    final Activity activity;

    LoginRedirectListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The button index is ignored, so any button wired to this listener redirects.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
