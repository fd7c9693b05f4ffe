/*
 * Order detail callbacks: the order with its log, a load error, and the outcome of changing the
 * order.
 */
package com.melvebex.csh.listener;

import com.melvebex.csh.mvp.MvpView;

import java.util.List;

/** 订单详情 (OrderDetailPresenter -> OrderDetailActivity) */
public interface RefreshCallback extends MvpView {
    /** [Order, OrderLogList] */
    void showDetail(List<Object> list);

    void onError(Throwable e);

    /** true: the order changed, reload it; false: the change failed */
    void onOrderChanged(boolean changed);
}
