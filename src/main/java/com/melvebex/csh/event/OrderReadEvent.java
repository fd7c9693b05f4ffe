package com.melvebex.csh.event;

/** 一个未读订单已被查看 */
public class OrderReadEvent {
}
