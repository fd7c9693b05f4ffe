/*
 * Fetches one page of orders for an activity view and routes the parsed list, or the error, back
 * to it.
 */
package com.melvebex.csh.presenter;

import com.trello.rxlifecycle.ActivityEvent;
import com.melvebex.csh.api.OrderApi;
import com.melvebex.csh.listener.OrderListView;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeActivity;
import com.melvebex.csh.net.RequestParams;

import rx.android.schedulers.AndroidSchedulers;

public class OrderListPresenter extends MvpPresenter<OrderListView, RxLifeActivity> {
    
    private final OrderApi orderService = new OrderApi();
    
    public OrderListPresenter(OrderListView view, RxLifeActivity lifecycle) {
        super(view, lifecycle);
    }
    
    /** 加载订单项 */
    public void loadOrders(int page) {
        RequestParams params = new RequestParams();
        // page is sent as given with no range check, so the caller chooses the numbering.
        params.put("page", page);
        
        // bindUntilEvent(DESTROY) keeps the request alive through pause and stop and drops it only
        // on destroy. Results move to the main thread before the callbacks run.
        orderService.getOrders(params).compose(getLifecycle().bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderListCallback(this), new OrderListErrorCallback(this));
    }
}
