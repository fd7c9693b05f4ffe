/*
 * Parses the response to an order submission into an Order and passes it to the order view.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.Order;

import rx.functions.Action1;

class PlaceOrderCallback implements Action1<String> {
    
    final PlaceOrderPresenter presenter;
    
    PlaceOrderCallback(PlaceOrderPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(String response) {
        handleOrderResult(response);
    }
    
    public void handleOrderResult(String response) {
        Order order = ResponseUtil.parseEntity(response, Order.class);
        // Only successful submissions reach here. Failures go to PlaceOrderErrorCallback, which
        // calls onPlaceOrderFailed.
        presenter.getView().onOrderLoaded(order);
    }
}
