/*
 * Reports an OrderDetailPresenter failure by showing it and passing it to the view's onError.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class ItemErrorCallback implements Action1<Throwable> {
    
    final OrderDetailPresenter presenter;
    
    ItemErrorCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Throwable error) {
        handleError(error);
    }
    
    public void handleError(Throwable error) {
        // FailureCallback gives the view a boolean, but here the view receives the throwable
        // itself. The third showError argument is false.
        ResponseUtil.showError(error, presenter.getLifecycle(), false);
        presenter.getView().onError(error);
    }
}
