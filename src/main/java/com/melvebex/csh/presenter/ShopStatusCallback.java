package com.melvebex.csh.presenter;

import rx.functions.Action1;

class ShopStatusCallback implements Action1<String> {
    
    final ShopPresenter presenter;
    
    ShopStatusCallback(ShopPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(String response) {
        handleShopStatus(response);
    }
    
    /**
     * The response body is ignored; any success just triggers the view's onCollected.
     */
    public void handleShopStatus(String response) {
        presenter.getView().onCollected();
    }
    
}
