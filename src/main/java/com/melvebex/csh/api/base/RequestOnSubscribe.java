/*
 * Performs one HTTP call per subscription through the ApiClient singleton. It hands the body and
 * the success flag to the owning BaseApi, which decides what the subscriber receives.
 */
package com.melvebex.csh.api.base;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.melvebex.csh.net.ApiClient;
import com.melvebex.csh.net.RequestParams;

import rx.Observable;
import rx.Subscriber;

class RequestOnSubscribe implements Observable.OnSubscribe {
    final String url;
    final String requestType;
    final RequestParams params;
    final BaseApi api;

    RequestOnSubscribe(BaseApi api, String url, String requestType, RequestParams params) {
        this.url = url;
        this.api = api;
        this.requestType = requestType;
        this.params = params;
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe type passes an Object, so it is cast to a String subscriber here.
        execute((Subscriber<? super String>) o);
    }

    public void execute(Subscriber<? super String> subscriber) {
        // The request is built outside the try, so only failures while executing the call or
        // reading the body reach onError.
        Request request = ApiClient.getInstance().buildRequest(url, requestType, params);
        try {
            Response response = ApiClient.getInstance().execute(request);
            api.deliverResult(subscriber, response.body().string(), response.isSuccessful());
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
