/*
 * One page of OrderItem rows together with the page number to request next.
 */
package com.melvebex.csh.model;

import java.util.List;

/** 订单列表的一页 (GET /order/?page=N) */
public class OrderList {
    private List<OrderItem> list;
    /** 0 = no next page */
    private int nextPage;

    public List<OrderItem> getList() {
        return list;
    }

    public int getNextPage() {
        return nextPage;
    }
}
