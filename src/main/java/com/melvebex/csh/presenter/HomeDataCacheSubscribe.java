/*
 * Source for the cached home data in HomePresenter.loadCache. On each subscription it reads the
 * data-dir cache file, which HomeZipFunction writes, and emits the contents once.
 */
package com.melvebex.csh.presenter;

import android.text.TextUtils;

import com.melvebex.csh.util.CacheUtils;

import rx.Observable;
import rx.Subscriber;

class HomeDataCacheSubscribe implements  Observable.OnSubscribe<String> {

    final HomePresenter presenter;

    HomeDataCacheSubscribe(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber subscriber) {
        readCache(subscriber);
    }

    public void readCache(Subscriber<? super String> subscriber) {
        String res = CacheUtils.readCache(CacheUtils.getDataDir());
        // TextUtils.isEmpty treats both null and "" as no cache; the stream then fails, which
        // fails the zip in loadCache and ends in CacheErrorAction.
        if (TextUtils.isEmpty(res)) {
            subscriber.onError(new Throwable("Not Cache"));
        } else {
            subscriber.onNext(res);
            subscriber.onCompleted();
        }
    }
}
