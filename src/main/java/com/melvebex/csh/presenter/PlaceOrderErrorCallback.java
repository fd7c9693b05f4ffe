package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class PlaceOrderErrorCallback implements Action1<Throwable> {
    
    final PlaceOrderPresenter presenter;
    
    PlaceOrderErrorCallback(PlaceOrderPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Throwable throwable) {
        handleOrderError(throwable);
    }
    
    /**
     * Prints the stack trace, shows the error with the third argument true, then calls the view's
     * onPlaceOrderFailed.
     */
    public void handleOrderError(Throwable error) {
        error.printStackTrace();
        ResponseUtil.showError(error, presenter.getLifecycle(), true);
        presenter.getView().onPlaceOrderFailed();
    }
}
