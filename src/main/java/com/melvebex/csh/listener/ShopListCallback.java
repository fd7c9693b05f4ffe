/*
 * Reports one page of browsing-history shops, or the error that stopped loading.
 */
package com.melvebex.csh.listener;

import com.melvebex.csh.model.ShopList;
import com.melvebex.csh.mvp.MvpView;

/**
 * 浏览历史门店列表的回调
 */
public interface ShopListCallback extends MvpView {
    void onSuccess(ShopList shops);

    void onError(Throwable e);
}
