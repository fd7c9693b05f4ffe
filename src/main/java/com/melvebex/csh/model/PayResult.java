/*
 * Holds only payStatus, the code queried after paying.
 */
package com.melvebex.csh.model;

/** 支付结果 (GET /pay/?orderId=N) */
public class PayResult {
    /** 1 成功, 2 失败, 3 取消 */
    private int payStatus;

    public int getPayStatus() {
        return payStatus;
    }
}
