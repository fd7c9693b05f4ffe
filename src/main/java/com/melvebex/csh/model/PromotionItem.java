/*
 * A shop promotion's title with a type id; only the value 1 has a meaning of its own, so branch on
 * equality with 1.
 */
package com.melvebex.csh.model;

/**
 * 商家促销
 */
public class PromotionItem {
    /**
     * 1 优惠, any other value 活动.
     */
    private int promotionTypeId;
    private String promotionTitle;

    public int getPromotionTypeId() {
        return promotionTypeId;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }
}
