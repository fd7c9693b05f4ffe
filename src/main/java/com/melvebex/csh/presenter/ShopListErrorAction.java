/*
 * Error callback for the three-way shop list load. A failure in the services, brands or shops
 * stream arrives here, is shown via ResponseUtil.showError, and is passed to onError.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class ShopListErrorAction implements Action1<Throwable> {

    final ShopListPresenter2 presenter;

    ShopListErrorAction(ShopListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        onShopListError(throwable);
    }

    public void onShopListError(Throwable throwable) {
        ResponseUtil.showError(throwable, presenter.getLifecycle(), false);
        presenter.getView().onError(throwable);
    }
}
