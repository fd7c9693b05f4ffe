/*
 * Builds and runs HTTP calls through one shared OkHttpClient. buildRequest puts parameters in the
 * query for GET and DELETE, or in a form body for other methods, then adds a Cookie header from
 * the saved login; execute runs the built request.
 */
package com.melvebex.csh.net;

import android.text.TextUtils;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.UserToken;
import com.melvebex.csh.util.PreferenceStore;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

/**
 * 网络请求：按请求方式组装参数，带上登录返回的会话cookie，同步执行
 */
public class ApiClient {
    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String PUT = "PUT";
    public static final String DELETE = "DELETE";

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");

    /**
     * Created eagerly when the class loads, so every caller shares one OkHttpClient and its
     * connection pool.
     */
    private static final ApiClient instance = new ApiClient();

    private final OkHttpClient client = new OkHttpClient();

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * GET、DELETE的参数放在地址的查询串中，POST、PUT的参数作为表单提交
     */
    public Request buildRequest(String url, String method, RequestParams params) {
        Request.Builder builder = new Request.Builder();
        if (GET.equals(method) || DELETE.equals(method)) {
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
            if (params != null) {
                // RequestParams is a TreeMap, so parameters come out sorted by name: {type=5,
                // page=2} on /order/ gives /order/?page=2&type=5.
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            builder.url(urlBuilder.build()).method(method, null);
        } else {
            RequestBody body;
            // OkHttp requires a body for POST and PUT, so null or empty params still send a
            // zero-length form body.
            if (params == null || params.isEmpty()) {
                // FormEncodingBuilder不能生成空表单
                body = RequestBody.create(FORM, new byte[0]);
            } else {
                FormEncodingBuilder form = new FormEncodingBuilder();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
                body = form.build();
            }
            builder.url(url).method(method, body);
        }
        String cookie = buildCookie();
        // Before login the joined string is empty, and no Cookie header is sent.
        if (cookie.length() > 0) {
            builder.header("Cookie", cookie);
        }
        return builder.build();
    }

    /**
     * Runs on the calling thread; IOException covers network failures, while an error status still
     * returns a Response.
     */
    public Response execute(Request request) throws IOException {
        return client.newCall(request).execute();
    }

    /**
     * 由登录返回（原样保存在user_cookie中）的cookie组成请求头，未登录时为空
     */
    private String buildCookie() {
        StringBuilder sb = new StringBuilder();
        String saved = PreferenceStore.getString(PreferenceStore.USER_COOKIE);
        // Parses the saved login on every request, so a new login takes effect on the next call.
        UserToken token = TextUtils.isEmpty(saved) ? null : ResponseUtil.parseEntity(saved, UserToken.class);
        if (token != null && token.getCookie() != null) {
            for (UserToken.Cookie cookie : token.getCookie()) {
                // Pairs are joined with "; ", so cookies a=1 and b=2 give "a=1; b=2".
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append(cookie.getKey()).append('=').append(cookie.getValue());
            }
        }
        return sb.toString();
    }
}
