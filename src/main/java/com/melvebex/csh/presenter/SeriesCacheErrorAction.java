package com.melvebex.csh.presenter;

import com.melvebex.csh.util.Logger;

import rx.functions.Action1;

class SeriesCacheErrorAction implements Action1<Throwable> {

    final SeriesPresenter presenter;

    SeriesCacheErrorAction(SeriesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        onSeriesCacheError(throwable);
    }

    /**
     * Only logs and tells the view that no cache exists; it does not start loadBrands itself.
     */
    public void onSeriesCacheError(Throwable throwable) {
        Logger.error("本地没有车型车系缓存数据");
        presenter.getView().onBrandCacheMissing();
    }
}
