/*
 * Drives payment for an order in three ways: it queries a payment's result, starts a payment and
 * loads coupons. Each method builds RequestParams and calls PayApi or CouponApi. It then binds the
 * stream to the activity lifecycle, moves to the main thread and attaches a success and an error
 * callback. The error paths differ: a result query reports a code, a prepay failure shows an
 * error, and a coupon failure is ignored.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.CouponApi;
import com.melvebex.csh.api.PayApi;
import com.melvebex.csh.listener.PaymentView;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeActivity;
import com.melvebex.csh.net.RequestParams;

import rx.android.schedulers.AndroidSchedulers;

/** 订单支付处理 */
public class OrderPayPresenter extends MvpPresenter<PaymentView, RxLifeActivity> {
    
    private final PayApi paymentService = new PayApi();

    private final CouponApi couponService = new CouponApi();
    
    public OrderPayPresenter(PaymentView view, RxLifeActivity lifecycle) {
        super(view, lifecycle);
    }
    
    /** 查询支付结果 */
    public void queryPayResult(int orderId) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        
        // Failures go to CancelErrorCallback, which gives the view the server's error code, or -1.
        paymentService.getPayResult(params).compose(getLifecycle().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PayResultCallback(this), new CancelErrorCallback(this));
    }
    
    /** 支付请求 */
    public void createPay(int orderId, int payWay, int payType, int couponId) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("payWay", payWay);
        params.put("payType", payType);
        // A couponId of 0 means no coupon, so the key is left out. For example, createPay(12, 1,
        // 2, 0) sends only orderId, payWay and payType.
        if (couponId != 0) {
            params.put("couponId", couponId);
        }
        
        paymentService.prepay(params).compose(getLifecycle().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PrePayCallback(this), new PrePayErrorCallback(this));
    }
    
    /** 加载优惠券 */
    public void getCouponList(int type) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        
        // CouponErrorCallback does nothing, so a failed coupon load leaves the view without any
        // callback.
        couponService.getCoupons(params).compose(getLifecycle().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CouponListCallback(this), new CouponErrorCallback(this));
    }
}
