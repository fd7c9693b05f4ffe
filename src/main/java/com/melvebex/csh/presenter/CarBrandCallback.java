/*
 * Parses the server's car brand response into a String-keyed TreeMap of brand lists and delivers
 * it to the view.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.CarBrand;

import java.util.List;
import java.util.TreeMap;

import rx.functions.Action1;

class CarBrandCallback implements Action1<String> {
    
    final CarBrandPresenter presenter;
    
    CarBrandCallback(CarBrandPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(String response) {
        handleCarBrands(response);
    }
    
    public void handleCarBrands(String result) {
        TreeMap<String, List<CarBrand>> treeMap = ResponseUtil.parseCarBrands(result);
        // The cache path calls the same onBrandListLoaded. Each successful load, from either
        // source, calls it once.
        presenter.getView().onBrandListLoaded(treeMap);
    }
    
}
