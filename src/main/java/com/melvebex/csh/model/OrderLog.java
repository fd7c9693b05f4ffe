/*
 * One log title with its time; addTime is an int of seconds, so multiply by 1000L for Date.
 */
package com.melvebex.csh.model;

/** 订单日志 (GET /orderlog/), newest first */
public class OrderLog {
    private String title;
    /** epoch seconds */
    private int addTime;

    public String getTitle() {
        return title;
    }

    public int getAddTime() {
        return addTime;
    }
}
