/*
 * Inherits every Order getter and adds only isRead; OrderList holds these.
 */
package com.melvebex.csh.model;

/**
 * 订单列表的一行: the order's fields plus whether the user has read it.
 */
public class OrderItem extends Order {
    /** 0 未读, 1 已读 */
    private int isRead;

    public int getIsRead() {
        return isRead;
    }
}
