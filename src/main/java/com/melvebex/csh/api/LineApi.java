/*
 * Fetches lines with a GET to the /line/ root, forwarding the caller's params and emitting the raw
 * response text.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;
import com.melvebex.csh.net.RequestParams;

import rx.Observable;

public class LineApi extends BaseApi {
	@Override
	protected String getPath() {
		return "/line/";
	}

	public Observable<String> getLines(RequestParams params) {
		return request(getBaseUrl(), ApiClient.GET, params);
	}
}
