/*
 * Wraps a list of OrderLog entries with a getter and setter; the list is null until set.
 */
package com.melvebex.csh.model;

import java.util.List;

public class OrderLogList {
    private List<OrderLog> list;

    public List<OrderLog> getList() {
        return list;
    }

    public void setList(List<OrderLog> list) {
        this.list = list;
    }
}
