/*
 * Drives a car-brand screen for a CarBrandCallback view with three independent loads: brands from
 * the local cache, brands from BrandApi, and the banner images zipped with the purchase config.
 * Each load is bound to the activity's lifecycle, delivers on the Android main thread, and reports
 * through its own success and error action classes. A cache miss only notifies the view, so
 * starting the network load is up to the caller.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.BannerApi;
import com.melvebex.csh.api.BrandApi;
import com.melvebex.csh.api.ConfigApi;
import com.melvebex.csh.listener.CarBrandCallback;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeriesPresenter extends MvpPresenter<CarBrandCallback, RxLifeActivity> {

    private final BannerApi topPicRepo;
    private final BrandApi brandRepo;
    private final ConfigApi configRepo;

    public SeriesPresenter(CarBrandCallback view, RxLifeActivity lifecycle) {
        super(view, lifecycle);
        topPicRepo = new BannerApi();
        brandRepo = new BrandApi();
        configRepo = new ConfigApi();
    }

    /**
     * 加载本地缓存的车型车系
     */
    public void loadLocalSeries() {
        Observable<String> brands = Observable.create(new SeriesCacheSource(this));
        // Each operator returns a new Observable, so the result must be reassigned; dropping an
        // assignment would silently drop that step from the chain.
        brands = brands.compose(getLifecycle().bindToLifecycle());
        brands = brands.subscribeOn(Schedulers.io());
        brands = brands.observeOn(AndroidSchedulers.mainThread());
        brands.subscribe(new SeriesCacheSuccessAction(this), new SeriesCacheErrorAction(this));
    }

    /**
     * 从网络加载车型车系数据
     */
    public void loadBrands() {
        // The network result goes to SeriesBrandSuccessAction, which reports through
        // onNetworkBrandsLoaded.
        Observable<String> requestData =
            brandRepo.getAllBrands().compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread());
        requestData.subscribe(new SeriesBrandSuccessAction(this), new SeriesBrandErrorAction(this));
    }

    /**
     * 同时读取顶部图片和购车配置
     */
    public void loadTopAndConfig() {
        // zip waits for one banner response and one config response. If either request fails,
        // TopAndConfigErrorAction runs and showCarContent is never called.
        Observable.zip(topPicRepo.getCarBanners(), configRepo.getLineConditions(),
            new TopAndConfigCombiner(this))
            .compose(getLifecycle()
                .bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TopAndConfigSuccessAction(this), new TopAndConfigErrorAction(this));
    }
}
