/*
 * Serializable car line pairing a numeric id with its display name; unset fields read as 0 and
 * null.
 */
package com.melvebex.csh.model;

import java.io.Serializable;

/**
 * 需要传输的车型
 */
public class CarLine implements Serializable {
    private int lineId;
    private String lineShowName;

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public String getLineShowName() {
        return lineShowName;
    }

    public void setLineShowName(String lineShowName) {
        this.lineShowName = lineShowName;
    }
}
