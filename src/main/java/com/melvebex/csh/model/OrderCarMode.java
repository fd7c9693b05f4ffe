/*
 * Immutable car choice made on the order form: brand and line ids with their names, all set once
 * by the constructor. Its ids share names with PlaceOrder's brandId and lineId.
 */
package com.melvebex.csh.model;

/**
 * 下单时选择的车型
 */
public class OrderCarMode {
    private int brandId;
    private String brandName;
    private int lineId;
    private String lineName;

    public OrderCarMode(int brandId, String brandName, int lineId, String lineName) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.lineId = lineId;
        this.lineName = lineName;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }
}
