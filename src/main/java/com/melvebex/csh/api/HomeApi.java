/*
 * Loads home data with a parameterless GET to /home/; requestWithoutParams is simply request with
 * null params.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;

import rx.Observable;

public class HomeApi extends BaseApi {
	@Override
	protected String getPath() {
		return "/home/";
	}

	public Observable<String> getHome() {
		return requestWithoutParams(getBaseUrl(), ApiClient.GET);
	}
}
