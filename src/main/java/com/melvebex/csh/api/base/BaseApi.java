/*
 * Provides shared plumbing for the endpoint classes. A subclass supplies its path, and buildUrl
 * joins it to the server base. request wraps one HTTP call in a lazy observable that runs on the
 * io scheduler. deliverResult turns the outcome into onNext followed by onCompleted, or into an
 * XgoThrowable error.
 */
package com.melvebex.csh.api.base;

import android.text.TextUtils;

import com.melvebex.csh.net.RequestParams;
import com.melvebex.csh.net.ServerUrls;
import com.melvebex.csh.net.XgoThrowable;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public abstract class BaseApi {
  protected String getBaseUrl() {

    return buildUrl("");
  }

  protected abstract String getPath();

  protected String buildUrl(String uri) {

    StringBuilder url = new StringBuilder(ServerUrls.getBaseUrl());
    // Null counts as empty too, giving the bare path.
    return TextUtils.isEmpty(uri)
      ? url.append(getPath()).toString()
      : url.append(getPath()).append(uri).toString();
  }

  protected Observable<String> request(
    final String url,
    final String method,
    final RequestParams params) {
    return Observable.create(
      new RequestOnSubscribe(this, url, method, params)
    ).subscribeOn(Schedulers.io());
  }

  protected Observable<String> requestWithoutParams(
    final String url,
    final String method) {
    return request(url, method, null);
  }

  protected void deliverResult(Subscriber<? super String> subscriber, String jsonStr, boolean isSuccess) {
    if (isSuccess) {
      subscriber.onNext(jsonStr);
      subscriber.onCompleted();
    } else {
      // The failure body is kept so that showError can read its code back.
      subscriber.onError(new XgoThrowable(jsonStr));
    }
  }
}
