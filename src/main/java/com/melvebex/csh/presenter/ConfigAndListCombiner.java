/*
 * Zip function for FindCarPresenter.loadFindCarList: it parses the filter-condition response into
 * a BuyCarConfig and the car-list response into a FindCarList, then returns both as a two-element
 * list.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.BuyCarConfig;
import com.melvebex.csh.model.FindCarList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

class ConfigAndListCombiner implements Func2<String, String, List<Object>> {

    final FindCarPresenter presenter;

    ConfigAndListCombiner(FindCarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<Object> call(String filterConditions, String carList) {
        return combineConfigAndList(filterConditions, carList);
    }

    /**
     * The list order is fixed as [BuyCarConfig, FindCarList], matching the zip argument order, so
     * consumers must read it by position. A parse exception thrown here fails the zip and reaches
     * FindCarListErrorAction.
     */
    public List<Object> combineConfigAndList(String filterConditions, String carList) {
        BuyCarConfig config = ResponseUtil.parseEntity(filterConditions, BuyCarConfig.class);
        FindCarList findCarList = ResponseUtil.parseEntity(carList, FindCarList.class);
        List<Object> pair = new ArrayList<>();
        pair.add(config);
        pair.add(findCarList);
        return pair;
    }

}
