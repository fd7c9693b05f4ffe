/*
 * Fetches order logs with a GET to /orderlog/, forwarding the caller's params and emitting the raw
 * body as a lazy observable.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;
import com.melvebex.csh.net.RequestParams;

import rx.Observable;

public class OrderLogApi extends BaseApi {
	@Override
	protected String getPath() {
		return "/orderlog/";
	}

	public Observable<String> getOrderLogs(RequestParams params) {
		return request(getBaseUrl(), ApiClient.GET, params);
	}
}
