/*
 * Success callback for loadShopListUntilDestroy: it parses the single shop-page response into a
 * ShopList with ResponseUtil.parseEntity and passes it to the view's onShopListLoaded.
 * ShopListErrorHandler is its failure counterpart.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.ShopList;

import rx.functions.Action1;

class ShopListResultAction implements Action1<String> {

    final ShopListPresenter2 presenter;

    ShopListResultAction(ShopListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        onShopListResult(s);
    }

    public void onShopListResult(String json) {
        ShopList shopList = ResponseUtil.parseEntity(json, ShopList.class);
        presenter.getView().onShopListLoaded(shopList);
    }
}
