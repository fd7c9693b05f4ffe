/*
 * Error handler for CouponPresenter.loadCoupons that shows the error through
 * ResponseUtil.showError, with the lifecycle and false, and then reports it to the view's onError.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class CouponErrorAction implements Action1<Throwable> {

    final CouponPresenter presenter;

    CouponErrorAction(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable e) {
        ResponseUtil.showError(e, presenter.getLifecycle(), false);
        presenter.getView().onError(e);
    }
}
