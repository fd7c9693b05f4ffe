/*
 * Presenter for city selection that fetches the open cities and resolves a located position to a
 * city through CityApi. Each request is bound to the activity lifecycle and delivered on the main
 * thread. A success action and an error action are paired with each request and call back into the
 * CityCallback view.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.CityApi;
import com.melvebex.csh.listener.CityCallback;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeActivity;
import com.melvebex.csh.net.RequestParams;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 获取城市列表
 */
public class CityPresenter extends MvpPresenter<CityCallback, RxLifeActivity> {

    /**
     * A single CityApi instance is shared by both requests of this presenter.
     */
    private final CityApi cityRepo = new CityApi();

    public CityPresenter(CityCallback cityCallback, RxLifeActivity lifeActivity) {
        super(cityCallback, lifeActivity);
    }

    /**
     * 获取城市列表
     */
    public void loadCities() {
        // bindToLifecycle ends the subscription with the activity; observeOn moves the success and
        // error actions onto the main thread, where they touch the view.
        cityRepo.getOpenCities()
                .compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CitiesSuccessAction(this),new CitiesErrorAction(this));
    }

    /**
     * 获取定位成功之后的城市信息
     * @param provinceName 省
     * @param cityName 市
     * @param areaName 区
     * @param latitude 纬度
     * @param longitude 经度
     */
    public void loadLocation(String provinceName, String cityName, String areaName,
                             double latitude, double longitude) {
        // Five values are sent as request parameters, and areaName goes out under the key
        // countyName.
        RequestParams params = new RequestParams();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("provinceName", provinceName);
        params.put("cityName", cityName);
        params.put("countyName", areaName);

        // Errors here never reach onError; LocationErrorAction turns them into an onLocationFailed
        // code.
        cityRepo.getLocationCities(params)
                .compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationSuccessAction(this), new LocationErrorAction(this));
    }
}
