/*
 * Error handler for adding a shop to favourites.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class ShopStatusErrorCallback implements Action1<Throwable> {
    
    final ShopPresenter presenter;
    
    ShopStatusErrorCallback(ShopPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Throwable throwable) {
        handleShopStatusError(throwable);
    }
    
    public void handleShopStatusError(Throwable error) {
        // Only shows the error, with true as the third argument, and the view gets no callback.
        // The remove path differs: it can still report onCollectCancelled when the message
        // contains 204.
        ResponseUtil.showError(error, presenter.getLifecycle(), true);
    }
    
}
