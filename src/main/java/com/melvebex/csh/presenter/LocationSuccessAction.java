/*
 * Success handler for CityPresenter.loadLocation that parses the response into a LocationCity for
 * the CityCallback view.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.LocationCity;

import rx.functions.Action1;

class LocationSuccessAction implements Action1<String> {

    final CityPresenter presenter;

    LocationSuccessAction(CityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        handleLocation(s);
    }

    /**
     * A parsed LocationCity goes to onLocationFound; failures take a separate path through
     * onLocationFailed.
     */
    public void handleLocation(String response) {
        // Parsing happens on the main thread, because CityPresenter applies observeOn before
        // subscribing.
        LocationCity locationCity = ResponseUtil.parseEntity(response, LocationCity.class);
        presenter.getView().onLocationFound(locationCity);
    }
}
