package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class ProvinceErrorCallback implements Action1<Throwable> {
    
    final PlaceOrderPresenter presenter;
    
    ProvinceErrorCallback(PlaceOrderPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Throwable throwable) {
        handleProvinceError(throwable);
    }
    
    /**
     * Shows the error with the third argument false, then passes it to the view's onProvincesError.
     */
    public void handleProvinceError(Throwable error) {
        ResponseUtil.showError(error, presenter.getLifecycle(), false);
        presenter.getView().onProvincesError(error);
    }
    
}
