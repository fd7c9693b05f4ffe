/*
 * Read-only prepay reply of five strings; test prepayid for emptiness before using the rest, since
 * an empty one marks offline payment.
 */
package com.melvebex.csh.model;

/** 预支付 (POST /pay/): WeChat's prepay fields, all strings; offline pay gives an empty prepayid */
public class PrePay {
    private String prepayid;
    private String partnerid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPrepayid() {
        return prepayid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
