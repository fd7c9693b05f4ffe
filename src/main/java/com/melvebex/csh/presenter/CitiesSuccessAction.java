/*
 * Success handler for CityPresenter.loadCities that parses the raw response into a map of city
 * lists and passes it to the view's onCitiesLoaded.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.City;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

class CitiesSuccessAction implements Action1<String> {

    final CityPresenter presenter;

    CitiesSuccessAction(CityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        handleCities(s);
    }

    public void handleCities(String res) {
        // The map and its keys come from ResponseUtil.parseCities, and this class does not inspect
        // them.
        Map<String, List<City>> cityList = ResponseUtil.parseCities(res);
        presenter.getView().onCitiesLoaded(cityList);
    }
}
