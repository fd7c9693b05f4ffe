/*
 * Source for the cached banner data in HomePresenter.loadCache. On each subscription it reads the
 * loop-dir cache file written by HomeZipFunction and emits its contents once.
 */
package com.melvebex.csh.presenter;

import android.text.TextUtils;

import com.melvebex.csh.util.CacheUtils;

import rx.Observable;
import rx.Subscriber;

class TopPicCacheSubscribe implements Observable.OnSubscribe<String> {

    final HomePresenter presenter;

    TopPicCacheSubscribe(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber subscriber) {
        readCache(subscriber);
    }

    public void readCache(Subscriber<? super String> subscriber) {
        String res = CacheUtils.readCache(CacheUtils.getLoopDir());
        // Null or empty content fails the stream, which fails the whole zip in loadCache and ends
        // in CacheErrorAction.
        if (TextUtils.isEmpty(res)) {
            subscriber.onError(new Throwable("Not Cache"));
        } else {
            subscriber.onNext(res);
            subscriber.onCompleted();
        }
    }
}
