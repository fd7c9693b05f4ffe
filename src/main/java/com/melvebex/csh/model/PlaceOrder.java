/*
 * Mutable order form posted to create an order: shop, customer name, sex and phone, booking date,
 * province, city and county ids, address, car brand and line, and order type. Each field stays 0
 * or null until its setter runs, and no setter checks its value.
 */
package com.melvebex.csh.model;

/** 下单表单 (POST /order/) */
public class PlaceOrder {
    private int shopId;
    private String customerName;
    /** 1 男, 2 女 */
    private int customerSex;
    private String customerTel;
    /** yyyy-MM-dd */
    private String bookDate;
    private int provinceId;
    private int cityId;
    private int countyId;
    private String address;
    private int brandId;
    private int lineId;
    private int orderType;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getCustomerSex() {
        return customerSex;
    }

    /**
     * Only 1 or 2 carry a meaning; if this setter is never called the value stays 0.
     */
    public void setCustomerSex(int customerSex) {
        this.customerSex = customerSex;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getBookDate() {
        return bookDate;
    }

    /**
     * The string is stored as given, so format it with the yyyy-MM-dd pattern first; a
     * single-digit month or day needs its leading zero.
     */
    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * Use one of the order type codes listed on Order.orderType; 0 is the unset default.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
