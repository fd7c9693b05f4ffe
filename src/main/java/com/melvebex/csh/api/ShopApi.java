/*
 * Lists shops by GET to /shop/ with the caller's params, or fetches one shop at /shop/<id>/ with
 * none.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;
import com.melvebex.csh.net.RequestParams;

import rx.Observable;

public class ShopApi extends BaseApi {
	@Override
	protected String getPath() {
		return "/shop/";
	}

	public Observable<String> getShops(RequestParams params) {
		return request(getBaseUrl(), ApiClient.GET, params);
	}

	public Observable<String> getShop(int shopId) {
		// For example, shopId 7 gives /shop/7/.
		return request(buildUrl(shopId + "/"), ApiClient.GET, null);
	}
}
