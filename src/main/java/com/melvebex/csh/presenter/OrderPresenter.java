/*
 * Submits an order review as an update to the order through OrderApi. ReviewSuccessAction and
 * ReviewErrorAction report the outcome to the RefreshView on the main thread.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.OrderApi;
import com.melvebex.csh.listener.RefreshView;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeActivity;
import com.melvebex.csh.net.RequestParams;

import rx.android.schedulers.AndroidSchedulers;

public class OrderPresenter extends MvpPresenter<RefreshView, RxLifeActivity> {
    private final OrderApi orderRepo = new OrderApi();

    public OrderPresenter(RefreshView refreshView, RxLifeActivity activity) {
        super(refreshView, activity);
    }

    public void submitReview(int orderId, int score, String tags) {
        RequestParams params = new RequestParams();
        // The review is sent as an order update with status 6, the score, and the tags string
        // under the key brief; score and tags are not checked here.
        params.put("status", 6);
        params.put("score", score);
        params.put("brief", tags);
        orderRepo.updateOrder(orderId, params)
                .compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReviewSuccessAction(this), new ReviewErrorAction(this));
    }
}
