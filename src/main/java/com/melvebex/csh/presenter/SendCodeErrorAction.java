/*
 * Error handler for LoginPresenter.sendCode that only shows the error with the flag true; the view
 * receives no callback on this path.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class SendCodeErrorAction implements Action1<Throwable> {

    final LoginPresenter presenter;

    SendCodeErrorAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable e) {
        ResponseUtil.showError(e, presenter.getLifecycle(), true);
    }
}
