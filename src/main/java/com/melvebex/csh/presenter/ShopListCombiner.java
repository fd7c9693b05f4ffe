/*
 * Zip function for ShopListPresenter2.loadShopList. It turns three JSON strings into one
 * positional list: the service filter list, the brand-to-series map and the shop page.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.CarBrand;
import com.melvebex.csh.model.FilterList;
import com.melvebex.csh.model.ShopList;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rx.functions.Func3;

class ShopListCombiner implements Func3<String, String, String, List<Object>> {

    final ShopListPresenter2 presenter;

    ShopListCombiner(ShopListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<Object> call(String servicesJson, String allBrandsWithSeries, String shopsJson) {
        return combineShopData(servicesJson, allBrandsWithSeries, shopsJson);
    }

    /**
     * The result order is fixed as [FilterList, TreeMap of CarBrand lists, ShopList], matching the
     * zip argument order, and consumers read it by index, so reordering the adds breaks them. The
     * brand text may come from the local cache or the network and is parsed the same way in both
     * cases.
     */
    public List<Object> combineShopData(String servicesJson, String allBrandsWithSeries,
                                        String shopsJson) {
        List<Object> data = new ArrayList<>();
        FilterList service = ResponseUtil.parseEntity(servicesJson, FilterList.class);
        TreeMap<String, List<CarBrand>> brandsWithSeries =
            ResponseUtil.parseCarBrands(allBrandsWithSeries);
        ShopList shops = ResponseUtil.parseEntity(shopsJson, ShopList.class);
        data.add(service);
        data.add(brandsWithSeries);
        data.add(shops);
        return data;
    }
}
