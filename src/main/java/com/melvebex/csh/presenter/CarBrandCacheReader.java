/*
 * Supplies the contents of the car brand cache file as a one-item stream for
 * CarBrandPresenter.loadCachedCarBrands.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.util.CacheUtils;
import com.melvebex.csh.util.Logger;

import rx.Observable;
import rx.Subscriber;

/** 读取本地车型车系缓存 */
class CarBrandCacheReader implements Observable.OnSubscribe<String> {
    
    final CarBrandPresenter presenter;
    
    CarBrandCacheReader(CarBrandPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Subscriber<? super String> subscriber) {
        readCachedCarBrands(subscriber);
    }
    
	public void readCachedCarBrands(Subscriber<? super String> subscriber) {
		// The presenter applies subscribeOn(Schedulers.io()), so this file read runs on the io
		// scheduler rather than the main thread.
		String cachedResult = CacheUtils.readCache(CacheUtils.getCarModeDir());
		Logger.info("读取到本地缓存车型车系:\n" + cachedResult);
		subscriber.onNext(cachedResult);
		// Exactly one onNext comes before onCompleted, so CarBrandCacheCallback fires once per
		// subscription.
		subscriber.onCompleted();
	}
}
