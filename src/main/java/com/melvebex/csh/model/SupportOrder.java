/*
 * Read-only order type code with its display name: one of the order types a shop accepts.
 */
package com.melvebex.csh.model;

import java.io.Serializable;

/**
 * 商家支持的订单类型 (ShopDetail.orderTypeArr). Serializable: the list travels to the order form.
 */
public class SupportOrder implements Serializable {
    private int orderType;
    private String orderTypeName;

    public int getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }
}
