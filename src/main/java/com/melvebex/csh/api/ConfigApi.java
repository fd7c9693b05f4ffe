/*
 * Requests the line-condition configuration with a parameterless GET to /config/linecondition/,
 * emitting the raw body.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;

import rx.Observable;

public class ConfigApi extends BaseApi {
	@Override
	protected String getPath() {
		return "/config/";
	}

	public Observable<String> getLineConditions() {
		return request(buildUrl("linecondition/"), ApiClient.GET, null);
	}
}
