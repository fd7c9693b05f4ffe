/*
 * Fetches coupons with one GET to the /coupon/ root, forwarding the caller's params and emitting
 * the raw response text.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;
import com.melvebex.csh.net.RequestParams;

import rx.Observable;

public class CouponApi extends BaseApi {
	@Override
	protected String getPath() {
		return "/coupon/";
	}

	public Observable<String> getCoupons(RequestParams params) {
		return request(getBaseUrl(), ApiClient.GET, params);
	}
}
