/*
 * Reads the base address from the system property csh.server.url, falling back to a built-in
 * default; getHost parses it again on each call.
 */
package com.melvebex.csh.net;

import java.net.URI;

/**
 * 服务器地址：系统属性csh.server.url，默认本机
 */
public class ServerUrls {
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080";

    /**
     * 不以"/"结尾，接口路径以"/"开头
     */
    public static String getBaseUrl() {
        return System.getProperty("csh.server.url", DEFAULT_BASE_URL);
    }

    /**
     * 服务器主机名，用于WebView的cookie域
     */
    public static String getHost() {
        // URI.getHost gives null when the base address has no host part.
        return URI.create(getBaseUrl()).getHost();
    }
}
