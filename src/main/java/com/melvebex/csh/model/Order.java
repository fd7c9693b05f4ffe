/*
 * Read-only order: ids, type, status, booking date, address parts, car line, fee, pickup code and
 * the serving agency's contact details. OrderItem extends it for list rows, adding a read flag.
 */
package com.melvebex.csh.model;

import java.io.Serializable;

/**
 * 订单 (GET /order/{id}/; POST /order/ answers with at least orderId). Serializable: it travels to
 * the pay screen as an Intent extra.
 */
public class Order implements Serializable {
    /**
     * orderId is what GET /order/{id}/ takes and the one field POST /order/ is sure to return, so
     * read the other fields only after a detail load.
     */
    private int orderId;
    /** 1 上牌, 5 保养, 6 美容, 7 改装, 8 保险, 9 救援, 11 维修, 12 钣喷, 13 轮胎 */
    private int orderType;
    private String orderTypeName;
    /** 1 待接单 2 已接单 3 服务中 4 待支付 5 已支付 6 已评价 7 已取消 */
    private int status;
    /** yyyy-MM-dd */
    private String bookDate;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String address;
    private String lineName;
    /**
     * The fee is a float, so an amount such as 0.1 is stored inexactly; format it before showing
     * rather than printing the raw value.
     */
    private float fee;
    /** 提货码 */
    private int orderCode;
    private String agencyAvatar;
    private String agencyRealName;
    private int agencyServerNum;
    private String agencyTel;

    public int getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public int getStatus() {
        return status;
    }

    public String getBookDate() {
        return bookDate;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getAddress() {
        return address;
    }

    public String getLineName() {
        return lineName;
    }

    public float getFee() {
        return fee;
    }

    public int getOrderCode() {
        return orderCode;
    }

    public String getAgencyAvatar() {
        return agencyAvatar;
    }

    public String getAgencyRealName() {
        return agencyRealName;
    }

    public int getAgencyServerNum() {
        return agencyServerNum;
    }

    public String getAgencyTel() {
        return agencyTel;
    }
}
