/*
 * Success handler for NearbyShopPresenter.loadFollowedShops that parses the response as a ShopList
 * and hands it to the view's onShopListLoaded.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.ShopList;

import rx.functions.Action1;

class NearbyShopSuccessAction implements Action1<String> {
    final NearbyShopPresenter presenter;

    NearbyShopSuccessAction(NearbyShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        handleNearbyShops(s);
    }

    public void handleNearbyShops(String response) {
        ShopList data = ResponseUtil.parseEntity(response, ShopList.class);
        presenter.getView().onShopListLoaded(data);
    }
}
