/*
 * Success callback for the combined loadShopList: it forwards the zipped [FilterList, brand map,
 * ShopList] list unchanged to the view's onDataLoaded.
 */
package com.melvebex.csh.presenter;

import java.util.List;

import rx.functions.Action1;

class ShopListSuccessAction2 implements Action1<List<Object>> {

    final ShopListPresenter2 presenter;

    ShopListSuccessAction2(ShopListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<Object> objects) {
        onShopListLoaded(objects);
    }

    public void onShopListLoaded(List<Object> objectList) {
        presenter.getView().onDataLoaded(objectList);
    }
}
