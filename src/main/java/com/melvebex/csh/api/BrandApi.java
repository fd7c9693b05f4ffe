/*
 * Fetches every brand with one parameterless GET to /brand/all/, emitting the raw response text as
 * an observable.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;

import rx.Observable;

public class BrandApi extends BaseApi {
	@Override
	protected String getPath() {
		return "/brand/all/";
	}

	public Observable<String> getAllBrands() {
		return request(getBaseUrl(), ApiClient.GET, null);
	}
}
