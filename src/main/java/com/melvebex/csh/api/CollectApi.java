/*
 * Lists, adds and deletes collect entries, all against the same /collect/ URL; the three calls
 * differ only in HTTP method, and each forwards the caller's params unchanged.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;
import com.melvebex.csh.net.RequestParams;

import rx.Observable;

public class CollectApi extends BaseApi {
	@Override
	protected String getPath() {
		return "/collect/";
	}

	public Observable<String> listCollects(RequestParams params) {
		return request(getBaseUrl(), ApiClient.GET, params);
	}

	public Observable<String> addCollect(RequestParams params) {
		return request(getBaseUrl(), ApiClient.POST, params);
	}

	public Observable<String> deleteCollect(RequestParams params) {
		return request(getBaseUrl(), ApiClient.DELETE, params);
	}
}
