/*
 * Error handler for an OrderDetailPresenter request that changes an order.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class FailureCallback implements Action1<Throwable> {
    
    final OrderDetailPresenter presenter;
    
    FailureCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Throwable throwable) {
        handleFailure(throwable);
    }
    
    public void handleFailure(Throwable e) {
        ResponseUtil.showError(e, presenter.getLifecycle(), false);
        // Pairs with SuccessCallback, which calls onOrderChanged(true). Here the view gets false,
        // not the throwable, after the error is shown.
        presenter.getView().onOrderChanged(false);
    }
    
}
