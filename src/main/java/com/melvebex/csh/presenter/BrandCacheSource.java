/*
 * Subscription source for the cache-based brand load. On each subscription it reads the car-model
 * cache directory through CacheUtils, logs the text, and emits it as one item followed by
 * completion.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.util.CacheUtils;
import com.melvebex.csh.util.Logger;

import rx.Observable;
import rx.Subscriber;

class BrandCacheSource implements Observable.OnSubscribe<String> {

    final BrandPresenter presenter;

    BrandCacheSource(BrandPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        emitBrandCache(subscriber);
    }

    /**
     * Nothing here filters an empty read; whatever readCache returns is handed to
     * BrandCacheSuccessAction for parsing.
     */
    public void emitBrandCache(Subscriber<? super String> subscriber) {
        String brands = CacheUtils.readCache(CacheUtils.getCarModeDir());
        Logger.info("读取到本地缓存车型车系:\n" + brands);
        subscriber.onNext(brands);
        subscriber.onCompleted();
    }
}
