/*
 * Fetches all services with a parameterless GET to /service/all/, emitting the raw response body
 * as text.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;

import rx.Observable;

public class ServiceApi extends BaseApi {
	@Override
	protected String getPath() {
		return "/service/";
	}

	public Observable<String> getServices() {
		return request(buildUrl("all/"), ApiClient.GET, null);
	}
}
