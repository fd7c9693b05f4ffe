package com.melvebex.csh.event;

/** 订单状态已改变 (paid or commented): the order detail reloads */
public class OrderChangeEvent {
}
