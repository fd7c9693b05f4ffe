/*
 * Receives the cached car brand text from CarBrandCacheReader, parses it into a String-keyed
 * TreeMap of brand lists and hands that map to the view.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.CarBrand;

import java.util.List;
import java.util.TreeMap;

import rx.functions.Action1;

class CarBrandCacheCallback implements Action1<String> {
    
    final CarBrandPresenter presenter;
    
    CarBrandCacheCallback(CarBrandPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(String response) {
        handleCarBrands(response);
    }
    
    public void handleCarBrands(String result) {
        // Parses the text the same way as CarBrandCallback. Cached and server data therefore reach
        // onBrandListLoaded in the same form.
        TreeMap<String, List<CarBrand>> carBrandTreeMap = ResponseUtil.parseCarBrands(result);
        presenter.getView().onBrandListLoaded(carBrandTreeMap);
    }
    
}
