/*
 * Parses the province data response into a ProvinceList and passes it to the order view.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.ProvinceList;

import rx.functions.Action1;

class ProvinceListCallback implements Action1<String> {
    
    final PlaceOrderPresenter presenter;
    
    ProvinceListCallback(PlaceOrderPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(String response) {
        handleProvinceList(response);
    }
    
    public void handleProvinceList(String response) {
        // This is the success side of PlaceOrderPresenter.loadProvinces. The whole response string
        // is parsed once and the result goes to onProvincesLoaded.
        ProvinceList provinceList = ResponseUtil.parseEntity(response, ProvinceList.class);
        presenter.getView().onProvincesLoaded(provinceList);
    }
}
