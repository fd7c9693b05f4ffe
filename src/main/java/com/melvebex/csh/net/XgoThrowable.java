/*
 * Keeps the server's raw error body as message and errorJson; catch (Exception) won't catch it.
 */
package com.melvebex.csh.net;

/**
 * 服务器返回的错误，带原样的返回内容（json）
 */
public class XgoThrowable extends Throwable {
    private final String errorJson;

    public XgoThrowable(String errorJson) {
        super(errorJson);
        this.errorJson = errorJson;
    }

    public String getErrorJson() {
        return errorJson;
    }
}
