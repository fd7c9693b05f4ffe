/*
 * Loads details for the shop ids recorded in the ReadShop preference and sends them to ShopApi
 * with the stored location and city ids. With no recorded shops it skips the network and gives the
 * view an empty ShopList at once. Otherwise the response goes to ShopListSuccessAction or
 * ErrorCallback on the main thread.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.listener.ShopListCallback;
import com.melvebex.csh.act.LocationActivity;
import com.melvebex.csh.api.ShopApi;
import com.melvebex.csh.model.ReadShop;
import com.melvebex.csh.model.ShopList;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeActivity;
import com.melvebex.csh.net.RequestParams;
import com.melvebex.csh.util.PreferenceStore;

import rx.android.schedulers.AndroidSchedulers;

public class ShopListPresenter extends MvpPresenter<ShopListCallback, RxLifeActivity> {

    private final ShopApi shopRepo = new ShopApi();

    public ShopListPresenter(ShopListCallback shopListCallback, RxLifeActivity lifeActivity) {
        super(shopListCallback, lifeActivity);
    }

    /**
     * 查询本地记录的门店列表，没有记录时返回空列表
     */
    public void loadShops() {
        ReadShop readShops = PreferenceStore.getReadShop();
        // A null record, a null list or an empty list all take the same shortcut, so the view's
        // onSuccess is still called once.
        if (null == readShops || null == readShops.getReadList()
                || readShops.getReadList().size() == 0) {
            getView().onSuccess(new ShopList());
            return;
        }
        // A stored value of 0 is replaced by LocationActivity.DEFAULT_CITY_ID, and the located
        // city and the home city fall back separately; for example, location_cityId 0 and myCityId
        // 5 send the default cityId and myCityId 5.
        int idFromLocation = PreferenceStore.getInt("location_cityId");
        int idFromHome = PreferenceStore.getInt("myCityId");
        int cityId = idFromLocation == 0 ? LocationActivity.DEFAULT_CITY_ID : idFromLocation;
        int myCityId = idFromHome == 0 ? LocationActivity.DEFAULT_CITY_ID : idFromHome;

        RequestParams params = new RequestParams();
        params.put("longitude", PreferenceStore.getFloat("longitude"));
        params.put("latitude", PreferenceStore.getFloat("latitude"));
        params.put("cityId", cityId);
        params.put("myCityId", myCityId);
        params.put("type", 0);
        params.put("page", 1);
        // Each id becomes an indexed key; for a list [12, 40] the params are shopIdArr[0]=12 and
        // shopIdArr[1]=40.
        for (int i = 0; i < readShops.getReadList().size(); i++) {
            params.put("shopIdArr[" + i + "]", readShops.getReadList().get(i));
        }

        shopRepo.getShops(params)
                .compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopListSuccessAction(this), new ErrorCallback(this));
    }
}
