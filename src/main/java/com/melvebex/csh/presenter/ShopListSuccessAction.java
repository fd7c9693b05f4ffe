/*
 * Success handler for ShopListPresenter.loadShops that parses the response as a ShopList and
 * passes it to the view's onSuccess, the same callback the empty-record shortcut uses.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.ShopList;

import rx.functions.Action1;

class ShopListSuccessAction implements Action1<String> {
    final ShopListPresenter presenter;

    ShopListSuccessAction(ShopListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        handleShopList(s);
    }

    public void handleShopList(String response) {
        ShopList data = ResponseUtil.parseEntity(response, ShopList.class);
        presenter.getView().onSuccess(data);
    }
}
