/*
 * Error handler for OrderPayPresenter.getCouponList.
 */
package com.melvebex.csh.presenter;

import rx.functions.Action1;

class CouponErrorCallback implements Action1<Throwable> {
    
    final OrderPayPresenter presenter;
    
    CouponErrorCallback(OrderPayPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Throwable throwable) {
        ignoreError(throwable);
    }
    
    /**
     * The body is empty. A failed coupon load shows nothing, and the view gets no callback.
     */
    public void ignoreError(Throwable error) {}
}
