/*
 * Reports one page of favourite shops, or the error that stopped loading it.
 */
package com.melvebex.csh.listener;

import com.melvebex.csh.model.ShopList;
import com.melvebex.csh.mvp.MvpView;

/**
 * 收藏门店列表的回调
 */
public interface ShopListDataCallback extends MvpView {
    void onShopListLoaded(ShopList shopList);

    void onError(Throwable e);
}
