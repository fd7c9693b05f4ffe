/*
 * Loads the car brand map for a CarBrandMapCallback view, either from the local cache or from
 * BrandApi, as two independent calls. Each method builds an Observable bound to the lifecycle
 * object, delivers on the Android main thread, and subscribes one action class per outcome; those
 * classes call back into the view through getView().
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.BrandApi;
import com.melvebex.csh.listener.CarBrandMapCallback;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrandPresenter extends MvpPresenter<CarBrandMapCallback, RxLifeActivity> {

    private final BrandApi carBrandRepo;

    public BrandPresenter(CarBrandMapCallback view, RxLifeActivity lifecycle) {
        super(view, lifecycle);
        carBrandRepo = new BrandApi();
    }

    /**
     * Only this path adds subscribeOn(Schedulers.io()), so the cache read in BrandCacheSource runs
     * off the main thread.
     */
    public void loadBrandsFromCache() {
        Observable<String> requestData =
                Observable.create(new BrandCacheSource(this))
                        .compose(getLifecycle()
                                .bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        requestData.subscribe(
                new BrandCacheSuccessAction(this),
                new BrandCacheErrorAction(this));
    }

    /**
     * No subscribeOn is applied here, so the thread the request starts on is left to getAllBrands.
     */
    public void loadBrandsFromNetwork() {
        Observable<String> requestData = carBrandRepo.getAllBrands()
                .compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread());
        requestData.subscribe(
                new BrandNetworkSuccessAction(this),
                new BrandNetworkErrorAction(this));
    }

}
