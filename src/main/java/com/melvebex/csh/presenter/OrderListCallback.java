/*
 * Parses an order list response into an OrderList and passes it to the order list view.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.OrderList;

import rx.functions.Action1;

class OrderListCallback implements Action1<String> {
    
    final OrderListPresenter presenter;
    
    OrderListCallback(OrderListPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(String response) {
        handleOrderList(response);
    }
    
    public void handleOrderList(String response) {
        // Each page that loadOrders requests arrives here on its own. onOrderListLoaded decides
        // whether pages are added to or replace the list.
        OrderList orderList = ResponseUtil.parseEntity(response, OrderList.class);
        presenter.getView().onOrderListLoaded(orderList);
    }
}
