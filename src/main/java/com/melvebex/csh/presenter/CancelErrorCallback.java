/*
 * Turns a failed payment-result query from OrderPayPresenter into an integer code and passes it to
 * the payment view.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.net.XgoThrowable;

import rx.functions.Action1;

/** 将错误码（未知时为 -1）交给界面 */
class CancelErrorCallback implements Action1<Throwable> {
    
    final OrderPayPresenter presenter;
    
    CancelErrorCallback(OrderPayPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Throwable throwable) {
        handleCancelError(throwable);
    }
    
    public void handleCancelError(Throwable error) {
        int code = -1;
        if (error instanceof XgoThrowable) {
            XgoThrowable httpError = (XgoThrowable) error;
            // Only an XgoThrowable carries the server's error JSON, and ResponseUtil.parseCode
            // reads the code from it. Any other throwable, such as a plain IOException, skips this
            // branch.
            code = ResponseUtil.parseCode(httpError.getErrorJson());
        }
        presenter.getView().onPayResultError(code);
    }
}
