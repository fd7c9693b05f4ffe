/*
 * A coupon count and its coupon list, both read-only; count is a separate field from the list's
 * size.
 */
package com.melvebex.csh.model;

import java.util.List;

/** 优惠券列表 (GET /coupon/?type=N) */
public class CouponList {
    private int count;
    private List<Coupon> list;

    public int getCount() {
        return count;
    }

    public List<Coupon> getList() {
        return list;
    }
}
