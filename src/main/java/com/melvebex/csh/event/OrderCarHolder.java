/*
 * Carries, in a final field, the car model chosen for an order.
 */
package com.melvebex.csh.event;

import com.melvebex.csh.model.OrderCarMode;

/**
 * EventBus事件: 下单页选择的车型
 */
public class OrderCarHolder {
    private final OrderCarMode value;

    public OrderCarHolder(OrderCarMode value) {
        this.value = value;
    }

    public OrderCarMode getValue() {
        return value;
    }
}
