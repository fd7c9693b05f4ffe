/*
 * Error handler for OrderListPresenter.loadOrders.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class OrderListErrorCallback implements Action1<Throwable> {
    
    final OrderListPresenter presenter;
    
    OrderListErrorCallback(OrderListPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }
    
    public void handleError(Throwable throwable) {
        // Shows the error with false as the third argument, then passes the same throwable to the
        // view's onError.
        ResponseUtil.showError(throwable, presenter.getLifecycle(), false);
        presenter.getView().onError(throwable);
    }
}
