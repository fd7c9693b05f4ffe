/*
 * Loads car brand data for a fragment view from two sources: the local cache file and the server.
 * Each load builds a stream bound to the fragment's lifecycle. It moves delivery to the main
 * thread and attaches one success and one error callback, and each callback reports to the view.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.BrandApi;
import com.melvebex.csh.listener.CarBrandMapCallback;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarBrandPresenter extends MvpPresenter<CarBrandMapCallback, RxLifeFragment> {
    
    private final BrandApi carBrandRepo = new BrandApi();
    
    public CarBrandPresenter(CarBrandMapCallback carBrandView, RxLifeFragment lifecycle) {
        super(carBrandView, lifecycle);
    }
    
    /** 从本地缓存加载车型车系 */
    public void loadCachedCarBrands() {
        // subscribeOn(Schedulers.io()) keeps the cache read off the main thread. observeOn brings
        // the result back to the main thread before the callbacks touch the view.
        Observable.create(new CarBrandCacheReader(this))
                .compose(getLifecycle().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CarBrandCacheCallback(this), new CarBrandCacheErrorCallback(this));
    }
    
    /** 从服务器加载车型车系 */
    public void loadCarBrands() {
        // There is no subscribeOn here, so the request runs on whatever thread getAllBrands uses.
        // bindToLifecycle ends delivery at the matching fragment lifecycle event.
        carBrandRepo.getAllBrands()
                .compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CarBrandCallback(this), new CarBrandErrorCallback(this));
    }
}
