/*
 * Success callback for the series cache load: it parses the cached text into a TreeMap of CarBrand
 * lists and hands it to the view's onBrandsLoaded on the main thread.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.CarBrand;

import java.util.List;
import java.util.TreeMap;

import rx.functions.Action1;

class SeriesCacheSuccessAction implements Action1<String> {

    final SeriesPresenter presenter;

    SeriesCacheSuccessAction(SeriesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        onSeriesCacheLoaded(s);
    }

    public void onSeriesCacheLoaded(String json) {
        // Nothing here checks for an empty cache, so an empty read is parsed like any other text.
        TreeMap<String, List<CarBrand>> cachedBrands = ResponseUtil.parseCarBrands(json);
        presenter.getView().onBrandsLoaded(cachedBrands);
    }
}
