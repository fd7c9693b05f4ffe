package com.melvebex.csh.presenter;

import com.melvebex.csh.api.CollectApi;
import com.melvebex.csh.listener.ShopListDataCallback;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeActivity;
import com.melvebex.csh.net.RequestParams;
import com.melvebex.csh.util.PreferenceStore;

import rx.android.schedulers.AndroidSchedulers;

public class NearbyShopPresenter extends MvpPresenter<ShopListDataCallback, RxLifeActivity> {
    private CollectApi collectRepo = new CollectApi();

    public NearbyShopPresenter(ShopListDataCallback nearbyShopView, RxLifeActivity activity) {
        super(nearbyShopView, activity);
    }

    /**
     * Requests the given page of the shops the user follows, with the stored coordinates; page is
     * sent as given, with no range check here.
     */
    public void loadFollowedShops(int page) {
        RequestParams params = new RequestParams();
        params.put("latitude", PreferenceStore.getFloat("latitude"));
        params.put("longitude", PreferenceStore.getFloat("longitude"));
        params.put("page", page);

        // Followed shops come from CollectApi.listCollects and are parsed later as a ShopList.
        collectRepo.listCollects(params)
                .compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NearbyShopSuccessAction(this), new NearbyShopErrorAction(this));
    }
}
