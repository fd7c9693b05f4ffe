/*
 * Presenter for the order detail screen that loads an order together with its log entries and
 * cancels orders. The detail load zips two requests, so OrderWithLogsMapper receives both
 * responses together. A failure of either request ends the zip and goes to ItemErrorCallback. Both
 * flows are bound to the activity lifecycle and observed on the main thread.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.OrderApi;
import com.melvebex.csh.api.OrderLogApi;
import com.melvebex.csh.listener.RefreshCallback;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeActivity;
import com.melvebex.csh.net.RequestParams;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class OrderDetailPresenter extends MvpPresenter<RefreshCallback, RxLifeActivity> {

    private final OrderApi orderRepo = new OrderApi();
    private final OrderLogApi orderLogRepo = new OrderLogApi();

    public OrderDetailPresenter(RefreshCallback callback, RxLifeActivity activity) {
        super(callback, activity);
    }

    public void loadOrderDetail(int orderId) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);

        // The order id is sent twice: as an argument to getOrder and as the orderId parameter of
        // getOrderLogs.
        Observable.zip(orderRepo.getOrder(orderId), orderLogRepo.getOrderLogs(params),
                new OrderWithLogsMapper(this))
                .compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ItemListCallback(this), new ItemErrorCallback(this));
    }

    /**
     * 取消订单
     *
     * @param orderId 订单id
     * @param reason  取消原因
     */
    public void cancelOrder(int orderId, int reason) {
        RequestParams params = new RequestParams();
        // Cancelling is an order update that carries status 7 and the reason code under the key
        // cancel.
        params.put("status", 7);
        params.put("cancel", reason);
        orderRepo.updateOrder(orderId, params)
                .compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessCallback(this), new FailureCallback(this));
    }
}
