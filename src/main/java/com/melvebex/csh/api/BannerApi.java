/*
 * Builds lazy GET observables for banners: getBanners hits the /banner/ root and getCarBanners its
 * car/ subpath, both sending no parameters.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;

import rx.Observable;

public class BannerApi extends BaseApi {
	public Observable<String> getBanners() {
		return request(getBaseUrl(), ApiClient.GET, null);
	}

	public Observable<String> getCarBanners() {
		return request(buildUrl("car/"), ApiClient.GET, null);
	}

	@Override
	protected String getPath() {
		return "/banner/";
	}
}
