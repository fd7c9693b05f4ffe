/*
 * Backs the order form by loading province and city data and by submitting a new order. Both
 * methods bind their request to the activity lifecycle, move results to the main thread and attach
 * a callback pair that reports to the OrderView. submitOrder copies the fields of a PlaceOrder
 * into RequestParams and then calls OrderApi.createOrder.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.CityApi;
import com.melvebex.csh.api.OrderApi;
import com.melvebex.csh.listener.OrderView;
import com.melvebex.csh.model.PlaceOrder;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeActivity;
import com.melvebex.csh.net.RequestParams;

import rx.android.schedulers.AndroidSchedulers;

/** 提交订单处理 */
public class PlaceOrderPresenter extends MvpPresenter<OrderView, RxLifeActivity> {
    
    private final CityApi provinceService = new CityApi();

    private final OrderApi orderService = new OrderApi();
    
    public PlaceOrderPresenter(OrderView view, RxLifeActivity lifecycle) {
        super(view, lifecycle);
    }
    
    /** 获取省市数据 */
    public void loadProvinces() {
        // Takes no parameters; a failure reaches the view through onProvincesError.
        provinceService.getAgencies()
                .compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProvinceListCallback(this), new ProvinceErrorCallback(this));
    }
    
    /** 提交订单 */
    public void submitOrder(PlaceOrder placeOrder) {
        RequestParams params = new RequestParams();
        // placeOrder must not be null, because getShopId is called on it first. A shopId of 0
        // means no shop, so the key is left out: shopId 0 sends eleven keys and shopId 5 sends
        // twelve.
        if (placeOrder.getShopId() != 0) {
            params.put("shopId", placeOrder.getShopId());
        }
        // Every other field is sent as the PlaceOrder holds it, with no checks here. Any
        // validation has to happen before this call.
        params.put("customerName", placeOrder.getCustomerName());
        params.put("customerSex", placeOrder.getCustomerSex());
        params.put("customerTel", placeOrder.getCustomerTel());
        params.put("bookDate", placeOrder.getBookDate());
        params.put("provinceId", placeOrder.getProvinceId());
        params.put("cityId", placeOrder.getCityId());
        params.put("countyId", placeOrder.getCountyId());
        params.put("address", placeOrder.getAddress());
        params.put("brandId", placeOrder.getBrandId());
        params.put("lineId", placeOrder.getLineId());
        params.put("orderType", placeOrder.getOrderType());
        
        // On success, the response is parsed into an Order for onOrderLoaded. On failure, the
        // stack trace is printed, the error is shown and onPlaceOrderFailed is called.
        orderService.createOrder(params).compose(getLifecycle().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlaceOrderCallback(this), new PlaceOrderErrorCallback(this));
    }
}
