/*
 * Payment screen callbacks: prepay data to start paying, the queried pay result or its error code,
 * a failed start, and the coupons the user may apply.
 */
package com.melvebex.csh.listener;

import com.melvebex.csh.model.CouponList;
import com.melvebex.csh.model.PayResult;
import com.melvebex.csh.model.PrePay;
import com.melvebex.csh.mvp.MvpView;

/** 订单支付 (OrderPayPresenter -> OrderPayActivity) */
public interface PaymentView extends MvpView {
    void onPrePayLoaded(PrePay prePay);

    /** 发起支付失败 */
    void onPayStartFailed();

    void onPayResult(PayResult payResult);

    /** 查询支付结果失败: the error code, -1 when unknown */
    void onPayResultError(int code);

    void onCouponsLoaded(CouponList couponList);
}
