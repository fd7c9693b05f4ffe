/*
 * Handles a failed read of the local car brand cache, on the main thread.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.util.Logger;

import rx.functions.Action1;

/** 缓存不存在时的处理 */
class CarBrandCacheErrorCallback implements Action1<Throwable> {
    
    final CarBrandPresenter presenter;
    
    CarBrandCacheErrorCallback(CarBrandPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Throwable throwable) {
        handleCacheMiss(throwable);
    }
    
	public void handleCacheMiss(Throwable e) {
		Logger.error("本地没有车型车系缓存数据");
		// The view gets the raw throwable through onBrandError. This keeps a cache failure
		// separate from onLoadError, which reports server failures.
		presenter.getView().onBrandError(e);
	}
    
}
