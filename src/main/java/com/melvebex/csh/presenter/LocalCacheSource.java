/*
 * Cache source for ShopListPresenter2's brand stream. On subscription it reads the same car-model
 * cache directory as the brand and series loaders, logs it, and emits the text once before
 * completing.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.util.CacheUtils;
import com.melvebex.csh.util.Logger;

import rx.Observable;
import rx.Subscriber;

class LocalCacheSource implements Observable.OnSubscribe<String> {

    final ShopListPresenter2 presenter;

    LocalCacheSource(ShopListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        emitLocalCache(subscriber);
    }

    /**
     * An empty read is still emitted; NonEmptyCityFilter downstream drops it, so concat falls
     * through to the network fetch.
     */
    public void emitLocalCache(Subscriber<? super String> subscriber) {
        String localCache = CacheUtils.readCache(CacheUtils.getCarModeDir());
        Logger.info("读取到本地缓存车型车系:\n" + localCache);
        subscriber.onNext(localCache);
        subscriber.onCompleted();
    }
}
