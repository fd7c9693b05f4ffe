/*
 * Text watcher that reports every change in the phone field to LoginActivity.onPhoneChange(); it
 * ignores the before and after callbacks.
 */
package com.melvebex.csh.act;

import android.text.Editable;
import android.text.TextWatcher;

class LoginPhoneTextWatcher implements TextWatcher {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  LoginPhoneTextWatcher(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Fires on each edit, including programmatic ones; text is the field's whole current content,
   * not only the changed span.
   */
  @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
    activity.onPhoneChange(text);

  }

  @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {

  }

  @Override public void afterTextChanged(Editable editable) {

  }
}
