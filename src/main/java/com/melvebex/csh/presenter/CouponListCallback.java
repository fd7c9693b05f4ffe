/*
 * Parses the coupon list response into a CouponList and passes it to the payment view.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.CouponList;

import rx.functions.Action1;

class CouponListCallback implements Action1<String> {
    
    final OrderPayPresenter presenter;
    
    CouponListCallback(OrderPayPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(String response) {
        handleCouponList(response);
    }
    
    public void handleCouponList(String response) {
        // parseEntity maps the raw response string onto CouponList.class. The view gets whatever
        // it returns, and this class catches nothing thrown here.
        CouponList couponList = ResponseUtil.parseEntity(response, CouponList.class);
        presenter.getView().onCouponsLoaded(couponList);
    }
    
}
