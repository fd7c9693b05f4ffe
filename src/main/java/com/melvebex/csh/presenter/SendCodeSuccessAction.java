package com.melvebex.csh.presenter;

import rx.functions.Action1;

class SendCodeSuccessAction implements Action1<String> {

    final LoginPresenter presenter;

    SendCodeSuccessAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        handleSent(s);
    }

    /**
     * The response body is ignored; success only triggers the view's onCodeSent.
     */
    public void handleSent(String res) {
        presenter.getView().onCodeSent();
    }
}
