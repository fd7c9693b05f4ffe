/*
 * Backs the shop detail screen: it loads a shop's details and adds the shop to or removes it from
 * favourites. Each method binds its request to the activity lifecycle, moves results to the main
 * thread and attaches a callback pair from this package. Both favourite calls use CollectApi and
 * send only shopId. Their outcomes reach the view as onCollected or onCollectCancelled, and a
 * failed add is only shown.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.CollectApi;
import com.melvebex.csh.api.ShopApi;
import com.melvebex.csh.listener.ShopDetailView;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeActivity;
import com.melvebex.csh.net.RequestParams;

import rx.android.schedulers.AndroidSchedulers;

/** 商铺详情及收藏 */
public class ShopPresenter extends MvpPresenter<ShopDetailView, RxLifeActivity> {
    
    private final ShopApi shopInfoService = new ShopApi();

    private final CollectApi collectService = new CollectApi();
    
    public ShopPresenter(ShopDetailView view, RxLifeActivity lifecycle) {
        super(view, lifecycle);
    }
    
    /** 加载店铺详情 */
    public void loadShopInfo(int shopId) {
        // The shop id goes straight to getShop instead of into RequestParams. The parsed
        // ShopDetail reaches showShopDetail.
        shopInfoService.getShop(shopId).compose(getLifecycle().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShopInfoCallback(this), new ShopInfoErrorCallback(this));
    }

    /** 取消收藏店铺 */
    public void unfollowShop(int shopId) {
        RequestParams params = new RequestParams();
        // This is the same single shopId key that followShop sends. The two favourite requests
        // differ only in which CollectApi method they call.
        params.put("shopId", shopId);
        
        // Removes the shop from favourites; success calls the view's onCollectCancelled, and a 204 error
        // is treated as success in ShopDetailErrorCallback.
        collectService.deleteCollect(params).compose(getLifecycle().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShopDetailCallback(this), new ShopDetailErrorCallback(this));
    }

    /** 收藏店铺 */
    public void followShop(int shopId) {
        RequestParams params = new RequestParams();
        params.put("shopId", shopId);
        
        // Adds the shop to favourites; success calls the view's onCollected.
        collectService.addCollect(params).compose(getLifecycle().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShopStatusCallback(this), new ShopStatusErrorCallback(this));
    }
}
