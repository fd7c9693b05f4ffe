/*
 * Shop list page callbacks in two stages: filters, car brands and the first page arrive or fail
 * together, while later pages report separately.
 */
package com.melvebex.csh.listener;

import com.melvebex.csh.model.ShopList;
import com.melvebex.csh.mvp.MvpView;

import java.util.List;

/**
 * 门店列表页的回调
 */
public interface ShopListPageCallback extends MvpView {
    /** 筛选条件、车型车系、第一页门店一起加载完成: [FilterList, TreeMap&lt;String, List&lt;CarBrand&gt;&gt;, ShopList] */
    void onDataLoaded(List<Object> data);

    /** 整体加载失败 */
    void onError(Throwable e);

    void onShopListLoaded(ShopList shopList);

    /** 刷新或加载更多失败 */
    void onShopListError(Throwable e);
}
