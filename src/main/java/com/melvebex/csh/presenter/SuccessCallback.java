/*
 * Success handler for an OrderDetailPresenter request that changes an order.
 */
package com.melvebex.csh.presenter;

import rx.functions.Action1;

class SuccessCallback implements Action1<String> {
    
    final OrderDetailPresenter presenter;
    
    SuccessCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(String s) {
        notifySuccess(s);
    }
    
    /**
     * The response string is not read. Any successful emission makes the view receive
     * onOrderChanged(true).
     */
    public void notifySuccess(String s) {
        presenter.getView().onOrderChanged(true);
    }
}
