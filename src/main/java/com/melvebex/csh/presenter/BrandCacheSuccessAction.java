/*
 * Success callback for the cached brand load: it parses the emitted cache text with
 * ResponseUtil.parseCarBrands into a TreeMap of CarBrand lists keyed by string, then hands that
 * map to the view's onBrandListLoaded.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.CarBrand;

import java.util.List;
import java.util.TreeMap;

import rx.functions.Action1;

class BrandCacheSuccessAction implements Action1<String> {

    final BrandPresenter presenter;

    BrandCacheSuccessAction(BrandPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        onBrandCacheLoaded(s);
    }

    public void onBrandCacheLoaded(String json) {
        TreeMap<String, List<CarBrand>> carBrands = ResponseUtil.parseCarBrands(json);
        presenter.getView().onBrandListLoaded(carBrands);
    }
}
