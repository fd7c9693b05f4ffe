/*
 * Carries one int in a final field, read back through getValue.
 */
package com.melvebex.csh.event;

/** 微信支付结果 (errCode), posted by WXPayEntryActivity */
public class IntegerHolder {
    private final int value;

    public IntegerHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
