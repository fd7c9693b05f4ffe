package com.melvebex.csh.net;

import java.util.TreeMap;

/**
 * 请求参数：参数名到参数值
 */
public class RequestParams extends TreeMap<String, Object> {
}
