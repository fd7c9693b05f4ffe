/*
 * Requests an SMS code by POSTing the caller's params to the /smscode/ root and emitting the
 * server's raw reply as text.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;
import com.melvebex.csh.net.RequestParams;

import rx.Observable;

public class SmsCodeApi extends BaseApi {
	@Override
	protected String getPath() {
		return "/smscode/";
	}

	public Observable<String> sendSmsCode(RequestParams params) {
		return request(getBaseUrl(), ApiClient.POST, params);
	}
}
