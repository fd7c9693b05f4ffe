/*
 * Covers orders: listing and creating share the /order/ root and differ only by GET versus POST,
 * while reading and updating one order target a per-order path.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;
import com.melvebex.csh.net.RequestParams;

import rx.Observable;

public class OrderApi extends BaseApi {
	@Override
	protected String getPath() {
		return "/order/";
	}

	public Observable<String> getOrders(RequestParams params) {
		return request(getBaseUrl(), ApiClient.GET, params);
	}

	public Observable<String> createOrder(RequestParams params) {
		return request(getBaseUrl(), ApiClient.POST, params);
	}

	public Observable<String> getOrder(int orderId) {
		// The id is appended as text, so orderId 42 gives the path /order/42/.
		return request(buildUrl(orderId + "/"), ApiClient.GET, null);
	}

	public Observable<String> updateOrder(int orderId, RequestParams params) {
		return request(buildUrl(orderId + "/"), ApiClient.PUT, params);
	}
}
