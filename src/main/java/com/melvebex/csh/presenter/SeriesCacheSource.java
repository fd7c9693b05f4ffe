/*
 * Subscription source for SeriesPresenter.loadLocalSeries: it reads the car-model cache directory
 * with CacheUtils.readCache, logs the text, and emits it once followed by completion.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.util.CacheUtils;
import com.melvebex.csh.util.Logger;

import rx.Observable;
import rx.Subscriber;

class SeriesCacheSource implements Observable.OnSubscribe<String> {

    final SeriesPresenter presenter;

    SeriesCacheSource(SeriesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        emitSeriesCache(subscriber);
    }

    /**
     * Runs on an io thread because loadLocalSeries subscribes on Schedulers.io(). The text is
     * emitted even when empty.
     */
    public void emitSeriesCache(Subscriber<? super String> subscriber) {
        String brandSeries = CacheUtils.readCache(CacheUtils.getCarModeDir());
        Logger.info("读取到本地缓存车型车系:\n" + brandSeries);
        subscriber.onNext(brandSeries);
        subscriber.onCompleted();
    }
}
