package com.melvebex.csh.presenter;

import rx.functions.Action1;

class ShopListErrorHandler implements Action1<Throwable> {

    final ShopListPresenter2 presenter;

    ShopListErrorHandler(ShopListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        onShopListFailure(throwable);
    }

    /**
     * Only notifies the view via onShopListError; nothing is shown through ResponseUtil.
     */
    public void onShopListFailure(Throwable throwable) {
        presenter.getView().onShopListError(throwable);
    }
}
