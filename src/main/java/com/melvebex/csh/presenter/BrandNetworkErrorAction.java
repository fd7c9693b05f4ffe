package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class BrandNetworkErrorAction implements Action1<Throwable> {

    final BrandPresenter presenter;

    BrandNetworkErrorAction(BrandPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        onBrandNetworkError(throwable);
    }

    /**
     * Shows the error via ResponseUtil, then reports through onLoadError, not the cache
     * path's onBrandError.
     */
    public void onBrandNetworkError(Throwable throwable) {
        ResponseUtil.showError(throwable, presenter.getLifecycle(), false);
        presenter.getView().onLoadError(throwable);
    }
}
