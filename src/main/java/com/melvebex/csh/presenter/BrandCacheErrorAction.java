/*
 * Error callback for the cached brand load in BrandPresenter.loadBrandsFromCache: it logs that no
 * local model cache exists, then passes the throwable to the view's onBrandError.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.util.Logger;

import rx.functions.Action1;

class BrandCacheErrorAction implements Action1<Throwable> {

    final BrandPresenter presenter;

    BrandCacheErrorAction(BrandPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        onBrandCacheError(throwable);
    }

    public void onBrandCacheError(Throwable throwable) {
        Logger.error("本地没有车型车系缓存数据");
        presenter.getView().onBrandError(throwable);
    }
}
