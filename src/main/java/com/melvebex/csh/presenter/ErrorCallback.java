/*
 * Error handler for ShopListPresenter requests.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class ErrorCallback implements Action1<Throwable> {
    
    final ShopListPresenter presenter;
    
    ErrorCallback(ShopListPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }
    
    public void handleError(Throwable e) {
        // Shows the error with false as the third argument. The view's onError then receives the
        // same throwable.
        ResponseUtil.showError(e, presenter.getLifecycle(), false);
        presenter.getView().onError(e);
    }

}
