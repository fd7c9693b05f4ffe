/*
 * Parses the prepay response into a PrePay and passes it to the payment view.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.PrePay;

import rx.functions.Action1;

class PrePayCallback implements Action1<String> {
    
    final OrderPayPresenter presenter;
    
    PrePayCallback(OrderPayPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(String response) {
        handlePrePay(response);
    }
    
    public void handlePrePay(String response) {
        PrePay prePay = ResponseUtil.parseEntity(response, PrePay.class);
        // Failures of the same prepay request go to PrePayErrorCallback instead, which calls
        // onPayStartFailed.
        presenter.getView().onPrePayLoaded(prePay);
    }
    
}
