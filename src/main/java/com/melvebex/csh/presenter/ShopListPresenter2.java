/*
 * Loads a page of shops for a ShopListPageCallback view. loadShopList fetches the service filters,
 * the brand-and-series data and the shop page together, then hands the view one combined list.
 * loadShopListUntilDestroy fetches just the shop page. Both read city ids and coordinates from
 * PreferenceStore at call time and build the same request parameters, so a change to one parameter
 * list must be made in both.
 */
package com.melvebex.csh.presenter;

import com.trello.rxlifecycle.ActivityEvent;
import com.melvebex.csh.act.LocationActivity;
import com.melvebex.csh.api.BrandApi;
import com.melvebex.csh.api.ServiceApi;
import com.melvebex.csh.api.ShopApi;
import com.melvebex.csh.listener.ShopListPageCallback;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeFragmentActivity;
import com.melvebex.csh.net.RequestParams;
import com.melvebex.csh.util.PreferenceStore;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 门店列表p实现类
 */
public class ShopListPresenter2 extends MvpPresenter<ShopListPageCallback, RxLifeFragmentActivity> {

    private final ServiceApi serviceRepo;
    private final BrandApi brandRepo;
    private final ShopApi shopRepo;

    public ShopListPresenter2(ShopListPageCallback view, RxLifeFragmentActivity lifecycle) {
        super(view, lifecycle);
        serviceRepo = new ServiceApi();
        brandRepo = new BrandApi();
        shopRepo = new ShopApi();
    }

    public void loadShopList(int page, int secondClassID, int thirdClassID, int brandID,
                             int lineID) {
        int cityId = PreferenceStore.getInt("location_cityId");
        int myCityId = PreferenceStore.getInt("myCityId");
        // A stored id of 0 counts as unset and is replaced with LocationActivity.DEFAULT_CITY_ID.
        // For example, with no saved location, both cityId and myCityId are sent as the default
        // city instead of 0.
        cityId = cityId == 0 ? LocationActivity.DEFAULT_CITY_ID : cityId;
        myCityId = myCityId == 0 ? LocationActivity.DEFAULT_CITY_ID : myCityId;
        // The coordinates are sent as stored, with no fallback value.
        float longitude = PreferenceStore.getFloat("longitude");
        float latitude = PreferenceStore.getFloat("latitude");
        RequestParams params = new RequestParams();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("secondClassId", secondClassID);
        params.put("thirdClassId", thirdClassID);
        params.put("brandId", brandID);
        params.put("lineId", lineID);
        params.put("cityId", cityId);
        params.put("myCityId", myCityId);
        // type is always sent as 0 by both load methods.
        params.put("type", 0);
        params.put("page", page);

        // The brand stream built next reaches the network only when the cache yields nothing
        // usable. concat waits for the cache source to complete, the filter drops an empty read,
        // and first() takes the first non-empty item and then unsubscribes. If neither source
        // yields non-empty text, first() fails with NoSuchElementException and ShopListErrorAction
        // runs.
        Observable<String> fetchServices = serviceRepo.getServices();
        //先读取本地缓存的车型车系，为空时从网络拉取全部车型车系
        Observable<String> loadCacheAndFetchAll = Observable.concat(
            Observable.create(new LocalCacheSource(this)),
            //本地没车型车系，拉取全部车型车系
            brandRepo.getAllBrands())
            .filter(new NonEmptyCityFilter(this))
            .first();

        //合并筛选条件、车型车系和门店三路数据
        Observable<List<Object>> requestData = Observable.zip(
            fetchServices, loadCacheAndFetchAll, shopRepo.getShops(params),
            new ShopListCombiner(this))
            .compose(getLifecycle().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread());

        // zip emits once for each set of three items, and a failure in any stream ends the whole
        // load, so the view never gets partial data.
        requestData.subscribe(new ShopListSuccessAction2(this), new ShopListErrorAction(this));
    }

    /**
     * 绑定生命周期，在activity销毁后网络请求回来，不再更新界面
     */
    public void loadShopListUntilDestroy(int page, int secondClassID, int thirdClassID, int brandID,
                                         int lineID) {
        // Same preference reads and zero-to-default substitution as in loadShopList.
        int cityId = PreferenceStore.getInt("location_cityId");
        int myCityId = PreferenceStore.getInt("myCityId");
        cityId = cityId == 0 ? LocationActivity.DEFAULT_CITY_ID : cityId;
        myCityId = myCityId == 0 ? LocationActivity.DEFAULT_CITY_ID : myCityId;
        float longitude = PreferenceStore.getFloat("longitude");
        float latitude = PreferenceStore.getFloat("latitude");
        RequestParams params = new RequestParams();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("secondClassId", secondClassID);
        params.put("thirdClassId", thirdClassID);
        params.put("brandId", brandID);
        params.put("lineId", lineID);
        params.put("cityId", cityId);
        params.put("myCityId", myCityId);
        params.put("type", 0);
        params.put("page", page);

        // Bound until the DESTROY event, so the request outlives pause and stop and is cut off
        // only when the activity is destroyed.
        Observable<String> requestData = shopRepo.getShops(params)
                .compose(getLifecycle()
                        .bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread());
        requestData.subscribe(new ShopListResultAction(this), new ShopListErrorHandler(this));
    }
}
