/*
 * Error handler for LoginPresenter.login that notifies the view through onLoginFailed and displays
 * the error via ResponseUtil.showError with the lifecycle and the flag true.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class LoginErrorAction implements Action1<Throwable> {

    final LoginPresenter presenter;

    LoginErrorAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable e) {
        // The view's onLoginFailed runs before the error is shown.
        presenter.getView().onLoginFailed();
        ResponseUtil.showError(e, presenter.getLifecycle(), true);
    }
}
