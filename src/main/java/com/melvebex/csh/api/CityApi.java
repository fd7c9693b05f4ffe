/*
 * Groups three GET calls under /city/ (agency/, open/ and location/), each emitting the raw
 * response text.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;
import com.melvebex.csh.net.RequestParams;

import rx.Observable;

public class CityApi extends BaseApi {
	@Override
	protected String getPath() {
		return "/city/";
	}

	public Observable<String> getAgencies() {
		return request(buildUrl("agency/"), ApiClient.GET, null);
	}

	public Observable<String> getOpenCities() {
		return request(buildUrl("open/"), ApiClient.GET, null);
	}

	/**
	 * Only this call forwards query parameters; the other two pass null.
	 */
	public Observable<String> getLocationCities(RequestParams params) {
		return request(buildUrl("location/"), ApiClient.GET, params);
	}
}
