/*
 * Parses a shop detail response into a ShopDetail and passes it to the shop view.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.ShopDetail;

import rx.functions.Action1;

class ShopInfoCallback implements Action1<String> {
    
    final ShopPresenter presenter;
    
    ShopInfoCallback(ShopPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(String response) {
        handleShopInfo(response);
    }
    
    public void handleShopInfo(String response) {
        ShopDetail shopDetail = ResponseUtil.parseEntity(response, ShopDetail.class);
        // This is the success side of ShopPresenter.loadShopInfo. Failures go to
        // ShopInfoErrorCallback, which calls the view's onError.
        presenter.getView().showShopDetail(shopDetail);
    }
    
}
