/*
 * Callbacks for the car list: the combined first load and the later list-only loads, each with its
 * own failure method.
 */
package com.melvebex.csh.listener;

import com.melvebex.csh.model.FindCarList;
import com.melvebex.csh.mvp.MvpView;

import java.util.List;

/**
 * 找车列表: 首次加载(筛选条件+第一页)和单独列表加载的回调
 */
public interface FindCarCallback extends MvpView {
    /** [BuyCarConfig, FindCarList] */
    void onDataLoaded(List<Object> list);

    /** 首次加载失败 */
    void onError(Throwable error);

    /**
     * Result of a list-only load, the success counterpart of onFindCarError.
     */
    void onFindCarSuccess(FindCarList carList);

    /** 刷新或加载更多失败 */
    void onFindCarError(Throwable error);
}
