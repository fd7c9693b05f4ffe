/*
 * Logs in by POSTing params to the /user/ root, and reads or updates one user at /user/<id>/ with
 * GET and PUT respectively.
 */
package com.melvebex.csh.api;

import com.melvebex.csh.api.base.BaseApi;
import com.melvebex.csh.net.ApiClient;
import com.melvebex.csh.net.RequestParams;

import rx.Observable;

public class UserApi extends BaseApi {
	@Override
	protected String getPath() {
		return "/user/";
	}

	public Observable<String> login(RequestParams params) {
		return request(getBaseUrl(), ApiClient.POST, params);
	}

	public Observable<String> getUser(int userId) {
		// userId 5 yields /user/5/; the login call never includes an id.
		return request(buildUrl(userId + "/"), ApiClient.GET, null);
	}

	public Observable<String> updateUser(int userId, RequestParams params) {
		return request(buildUrl(userId + "/"), ApiClient.PUT, params);
	}
}
