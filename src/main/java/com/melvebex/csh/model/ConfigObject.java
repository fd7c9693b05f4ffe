/*
 * One choice of a ConfigInfo filter; the two-argument constructor builds a choice in code, while
 * the empty one leaves both fields null.
 */
package com.melvebex.csh.model;

/**
 * 筛选条件的一个选项: key是请求的值, value是显示的文字
 */
public class ConfigObject {
    private String key;
    private String value;

    public ConfigObject() {
    }

    public ConfigObject(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
