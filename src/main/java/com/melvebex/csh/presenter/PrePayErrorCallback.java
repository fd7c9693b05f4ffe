package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class PrePayErrorCallback implements Action1<Throwable> {
    
    final OrderPayPresenter presenter;
    
    PrePayErrorCallback(OrderPayPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Throwable throwable) {
        handlePayError(throwable);
    }
    
    /**
     * Shows the error with the third argument true, then notifies the view through onPayStartFailed.
     */
    public void handlePayError(Throwable error) {
        ResponseUtil.showError(error, presenter.getLifecycle(), true);
        presenter.getView().onPayStartFailed();
    }
}
