package com.melvebex.csh.presenter;

import rx.functions.Action1;

class ShopDetailCallback implements Action1<String> {
    
    final ShopPresenter presenter;
    
    ShopDetailCallback(ShopPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(String response) {
        handleShopDetail(response);
    }
    
    /**
     * The response body is ignored; any success just triggers the view's onCollectCancelled.
     */
    public void handleShopDetail(String response) {
        presenter.getView().onCollectCancelled();
    }
    
}
