/*
 * Success callback for SeriesPresenter.loadBrands: it turns the brand response into a TreeMap of
 * CarBrand lists with ResponseUtil.parseCarBrands.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.CarBrand;

import java.util.List;
import java.util.TreeMap;

import rx.functions.Action1;

class SeriesBrandSuccessAction implements Action1<String> {

    final SeriesPresenter presenter;

    SeriesBrandSuccessAction(SeriesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        onSeriesBrandLoaded(s);
    }

    /**
     * Network data is delivered through onNetworkBrandsLoaded, a different callback from the cache
     * path's onBrandsLoaded.
     */
    public void onSeriesBrandLoaded(String json) {
        // Parsing runs on the main thread because loadBrands applies observeOn before subscribing.
        TreeMap<String, List<CarBrand>> brandTreeMap =
            ResponseUtil.parseCarBrands(json);
        presenter.getView().onNetworkBrandsLoaded(brandTreeMap);
    }
}
