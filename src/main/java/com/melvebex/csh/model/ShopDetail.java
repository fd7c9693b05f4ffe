/*
 * Shop detail record: identity, contact, opening hours, address, several int flags, page URLs and
 * lists of services, promotions, brand names and supported order types. Flags are plain ints, not
 * booleans, and no range is enforced on them. Lists are stored by reference and are null until
 * set.
 */
package com.melvebex.csh.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情
 */
public class ShopDetail {
    /**
     * Numeric shop id; reads 0 until set.
     */
    private int shopId;
    private String name;
    private String bigPic;
    private String tel;
    private int isApprove;
    private String aptitudeName;
    /**
     * Opening year and hours are held as text, so no time parsing or range check happens in this
     * class.
     */
    private String openYearStr;
    private String openHour;
    private String closeHour;
    private String address;
    /**
     * feature, addOrder, isElite and the counts are ints with no checks; any value the setter gets
     * is kept.
     */
    private int feature;
    private int addOrder;
    private int isElite;
    private int shopPicCount;

    /**
     * 1收藏0未收藏
     */
    private int isCollect;

    /**
     * The four URL fields are strings stored as given, with no check that they are well formed.
     */
    private String mapUrl;
    private String briefUrl;
    private String promotionUrl;
    private String serviceUrl;
    /**
     * Each entry is a ShopService with a second-level class and its third-level names.
     */
    private List<ShopService> shopServiceArr;
    private List<PromotionItem> promotionArr;
    /**
     * Brand names as a List here, while ShopItem holds the same kind of data as a String array.
     */
    private List<String> shopBrandArr;
    /**
     * Declared as ArrayList rather than List, so the getter and setter both use the concrete type.
     */
    private ArrayList<SupportOrder> orderTypeArr;// 是否支持预约，快捷维修

    /**
     * Accessors are not grouped with their fields: getIsElite here pairs with setIsElite further
     * down.
     */
    public int getIsElite() {
        return isElite;
    }

    public int getAddOrder() {
        return addOrder;
    }

    public void setAddOrder(int addOrder) {
        this.addOrder = addOrder;
    }

    public ArrayList<SupportOrder> getOrderTypeArr() {
        return orderTypeArr;
    }

    public void setOrderTypeArr(ArrayList<SupportOrder> orderTypeArr) {
        this.orderTypeArr = orderTypeArr;
    }

    public List<String> getShopBrandArr() {
        return shopBrandArr;
    }

    public void setShopBrandArr(List<String> shopBrandArr) {
        this.shopBrandArr = shopBrandArr;
    }

    public void setIsElite(int isElite) {
        this.isElite = isElite;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getOpenYearStr() {
        return openYearStr;
    }

    public void setOpenYearStr(String openYearStr) {
        this.openYearStr = openYearStr;
    }

    public String getOpenHour() {
        return openHour;
    }

    public void setOpenHour(String openHour) {
        this.openHour = openHour;
    }

    public String getCloseHour() {
        return closeHour;
    }

    public void setCloseHour(String closeHour) {
        this.closeHour = closeHour;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFeature() {
        return feature;
    }

    public void setFeature(int feature) {
        this.feature = feature;
    }

    public String getAptitudeName() {
        return aptitudeName;
    }

    public void setAptitudeName(String aptitudeName) {
        this.aptitudeName = aptitudeName;
    }

    public int getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(int isApprove) {
        this.isApprove = isApprove;
    }

    public int getShopPicCount() {
        return shopPicCount;
    }

    public void setShopPicCount(int shopPicCount) {
        this.shopPicCount = shopPicCount;
    }

    /**
     * Returns the stored int as is; values other than 1 and 0 pass through unchanged.
     */
    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public String getBriefUrl() {
        return briefUrl;
    }

    public void setBriefUrl(String briefUrl) {
        this.briefUrl = briefUrl;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public List<ShopService> getShopServiceArr() {
        return shopServiceArr;
    }

    public void setShopServiceArr(List<ShopService> shopServiceArr) {
        this.shopServiceArr = shopServiceArr;
    }

    public List<PromotionItem> getPromotionArr() {
        return promotionArr;
    }

    public void setPromotionArr(List<PromotionItem> promotionArr) {
        this.promotionArr = promotionArr;
    }
}
