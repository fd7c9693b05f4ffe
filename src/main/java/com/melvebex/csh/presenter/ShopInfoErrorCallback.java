package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class ShopInfoErrorCallback implements Action1<Throwable> {
    
    final ShopPresenter presenter;
    
    ShopInfoErrorCallback(ShopPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Throwable throwable) {
        handleShopInfoError(throwable);
    }
    
    /**
     * Shows the error with the third argument false, then tells the view through onError.
     */
    public void handleShopInfoError(Throwable error) {
        ResponseUtil.showError(error, presenter.getLifecycle(), false);
        presenter.getView().onError(error);
    }
    
}
