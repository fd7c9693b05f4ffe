/*
 * Callbacks a city picker view receives: opened cities grouped by initial, load errors, and either
 * the located city or a failure code.
 */
package com.melvebex.csh.listener;

import com.melvebex.csh.model.City;
import com.melvebex.csh.model.LocationCity;
import com.melvebex.csh.mvp.MvpView;

import java.util.List;
import java.util.Map;

/**
 * 城市选择: 开通城市、定位城市的回调
 */
public interface CityCallback extends MvpView {
    /** 开通城市按首字母分组加载完成 */
    void onCitiesLoaded(Map<String, List<City>> cities);

    void onError(Throwable e);

    /** 定位城市查询成功 */
    void onLocationFound(LocationCity city);

    /** 定位失败: 21510 城市未开通，其他为定位失败 */
    void onLocationFailed(int code);
}
