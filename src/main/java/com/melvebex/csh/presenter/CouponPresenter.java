/*
 * Loads coupons of one type through CouponApi, bound to the activity lifecycle and observed on the
 * main thread. CouponSuccessAction parses the response for the ResultView, and CouponErrorAction
 * reports failures to it.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.CouponApi;
import com.melvebex.csh.d.view.ResultView;
import com.melvebex.csh.model.CouponList;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeActivity;
import com.melvebex.csh.net.RequestParams;

import rx.android.schedulers.AndroidSchedulers;

public class CouponPresenter extends MvpPresenter<ResultView<CouponList>, RxLifeActivity> {

    private final CouponApi couponRepo = new CouponApi();

    public CouponPresenter(ResultView<CouponList> couponListView, RxLifeActivity lifeActivity) {
        super(couponListView, lifeActivity);
    }

    /**
     * type is sent unchanged as the only request parameter, with no range check here.
     */
    public void loadCoupons(int type) {
        RequestParams params = new RequestParams();
        params.put("type", type);

        couponRepo.getCoupons(params)
                .compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponSuccessAction(this), new CouponErrorAction(this));
    }
}
