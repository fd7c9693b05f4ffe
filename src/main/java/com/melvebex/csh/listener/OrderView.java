package com.melvebex.csh.listener;

import com.melvebex.csh.model.Order;
import com.melvebex.csh.model.ProvinceList;
import com.melvebex.csh.mvp.MvpView;

/** 下单界面 (PlaceOrderPresenter -> PlaceOrderActivity) */
public interface OrderView extends MvpView {
    /** 省市区加载完成 */
    void onProvincesLoaded(ProvinceList result);

    /** 省市区加载失败 */
    void onProvincesError(Throwable e);

    /** 订单已创建 */
    void onOrderLoaded(Order result);

    /** 订单提交失败 */
    void onPlaceOrderFailed();
}
