/*
 * Parses a payment result response into a PayResult and passes it to the payment view.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.PayResult;

import rx.functions.Action1;

class PayResultCallback implements Action1<String> {
    
    final OrderPayPresenter presenter;
    
    PayResultCallback(OrderPayPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(String response) {
        handlePayResult(response);
    }
    
    public void handlePayResult(String response) {
        PayResult payResult = ResponseUtil.parseEntity(response, PayResult.class);
        // This is the success side of queryPayResult. Its failures go to CancelErrorCallback,
        // which calls onPayResultError with a code.
        presenter.getView().onPayResult(payResult);
    }
    
}
