/*
 * Success callback for BrandPresenter.loadBrandsFromNetwork: it parses the response JSON into a
 * TreeMap of CarBrand lists via ResponseUtil.parseCarBrands and gives it to onBrandListLoaded, the
 * same view callback the cache path uses.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.CarBrand;

import java.util.List;
import java.util.TreeMap;

import rx.functions.Action1;

class BrandNetworkSuccessAction implements Action1<String> {

    final BrandPresenter presenter;

    BrandNetworkSuccessAction(BrandPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        onBrandNetworkLoaded(s);
    }

    public void onBrandNetworkLoaded(String json) {
        TreeMap<String, List<CarBrand>> brandTreeMap =
                ResponseUtil.parseCarBrands(json);
        presenter.getView().onBrandListLoaded(brandTreeMap);
    }
}
