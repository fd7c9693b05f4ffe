/*
 * Talks to the /pay/ root twice: prepay POSTs the params and getPayResult GETs with them, so the
 * two differ only by HTTP method.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;
import com.melvebex.csh.net.RequestParams;

import rx.Observable;

public class PayApi extends BaseApi {
	@Override
	protected String getPath() {
		return "/pay/";
	}

	public Observable<String> prepay(RequestParams params) {
		return request(getBaseUrl(), ApiClient.POST, params);
	}

	public Observable<String> getPayResult(RequestParams params) {
		return request(getBaseUrl(), ApiClient.GET, params);
	}
}
