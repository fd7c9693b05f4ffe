/*
 * Callbacks for one loaded page of orders, or for the failure that stopped loading it.
 */
package com.melvebex.csh.listener;

import com.melvebex.csh.model.OrderList;
import com.melvebex.csh.mvp.MvpView;

/** 订单列表 (OrderListPresenter -> OrderListActivity) */
public interface OrderListView extends MvpView {
    void onOrderListLoaded(OrderList orderList);

    void onError(Throwable e);
}
