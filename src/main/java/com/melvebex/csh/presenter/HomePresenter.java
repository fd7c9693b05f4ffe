/*
 * Presenter for the home fragment that loads the brand list for local storage, plus banner and
 * home data either from the network or from disk cache. The two home parts are zipped so the view
 * gets both in one call. Success on the network path also rewrites the cache files that loadCache
 * later reads. Every stream is bound to the fragment lifecycle, and results are observed on the
 * main thread.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.BannerApi;
import com.melvebex.csh.api.BrandApi;
import com.melvebex.csh.api.HomeApi;
import com.melvebex.csh.listener.HomeView;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends MvpPresenter<HomeView, RxLifeFragment> {

    private BrandApi initRepo = new BrandApi();
    private BannerApi topPicRepo = new BannerApi();
    private final HomeApi homeRepo = new HomeApi();

    public HomePresenter(HomeView homeView, RxLifeFragment lifeFragment) {
        super(homeView, lifeFragment);
    }

    /**
     * Results are only stored and logged by InitDataSuccessAction, and the view is not called on
     * either outcome.
     */
    public void loadInitData() {
        initRepo.getAllBrands()
                .compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InitDataSuccessAction(this), new InitDataErrorAction(this));
    }

    /**
     * 加载数据
     */
    public void loadHome() {
        // zip waits for both responses and fails as a whole if either request fails, so the view
        // never gets half of the home data.
        Observable.zip(topPicRepo.getBanners(), homeRepo.getHome(), new HomeZipFunction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycle().bindToLifecycle())
                .subscribe(new HomeSuccessAction(this), new HomeErrorAction(this));
    }

    /**
     * 加载缓存
     */
    public void loadCache() {
        // Both cache reads must succeed for the zip to emit; if either file is empty, the stream
        // fails and CacheErrorAction only logs.
        Observable.zip(topPicCache(), homeDataCache(), new CacheZipFunction(this))
                .compose(getLifecycle().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheSuccessAction(this), new CacheErrorAction(this));
    }

    private Observable<String> topPicCache() {
        return Observable.create(new TopPicCacheSubscribe(this));
    }

    private Observable<String> homeDataCache() {
        return Observable.create(new HomeDataCacheSubscribe(this));
    }
}
