/*
 * Login result: user id, user code and session cookies. ApiClient reads it back from saved
 * preferences and joins each Cookie key and value into the Cookie header.
 */
package com.melvebex.csh.model;

import java.util.List;

/**
 * 登录结果: 用户id、用户code和会话cookie
 */
public class UserToken {
    private int userId;
    private String userCode;
    private List<Cookie> cookie;

    public int getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public List<Cookie> getCookie() {
        return cookie;
    }

    /**
     * 会话cookie的一项
     */
    public static class Cookie {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
