/*
 * Success handler for CouponPresenter.loadCoupons that parses the response string as a CouponList
 * and passes it to the view's onSuccess.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.CouponList;

import rx.functions.Action1;

class CouponSuccessAction implements Action1<String> {

    final CouponPresenter presenter;

    CouponSuccessAction(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        handleCoupons(s);
    }

    public void handleCoupons(String response) {
        // Parsing runs on the main thread, because CouponPresenter applies observeOn before
        // subscribing.
        CouponList coupons = ResponseUtil.parseEntity(response, CouponList.class);
        presenter.getView().onSuccess(coupons);
    }
}
