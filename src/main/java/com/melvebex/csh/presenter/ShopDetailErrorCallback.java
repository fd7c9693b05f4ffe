/*
 * Error handler for removing a shop from favourites, which treats some errors as success.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.util.Logger;

import rx.functions.Action1;

class ShopDetailErrorCallback implements Action1<Throwable> {
    
    final ShopPresenter presenter;
    
    ShopDetailErrorCallback(ShopPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Throwable throwable) {
        handleShopDetailError(throwable);
    }
    
    public void handleShopDetailError(Throwable error) {
        // Logged before the check, so the message appears even when the error counts as success.
        Logger.debug(error.getMessage());
        // 204 means the request succeeded without content
        if (error.getMessage() != null && error.getMessage().contains("204")) {
            presenter.getView().onCollectCancelled();
        } else {
            // Any other error is only shown, with true as the third argument, and the view gets no
            // callback.
            ResponseUtil.showError(error, presenter.getLifecycle(), true);
        }
    }
    
}
