/*
 * Read-only coupon: its id, the order type it applies to, discount amount, phone and expiry time.
 */
package com.melvebex.csh.model;

import java.io.Serializable;

/**
 * 优惠券. Serializable: the picker returns it as an Intent extra; a new Coupon (id 0) means none.
 */
public class Coupon implements Serializable {
    private int couponId;
    /** same codes as the order type */
    private int type;
    private float amount;
    private String phone;
    /** epoch seconds */
    private long endTime;

    public int getCouponId() {
        return couponId;
    }

    public int getType() {
        return type;
    }

    public float getAmount() {
        return amount;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Multiply by 1000 before passing this to java.util.Date, which counts milliseconds.
     */
    public long getEndTime() {
        return endTime;
    }
}
