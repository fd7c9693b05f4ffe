/*
 * Shop row for a list: id, name, small picture, int badge flags, brand names, distance text and
 * promotions. isOpen is a boolean kept on the item rather than in a view; it defaults to false, so
 * each item starts collapsed until setIsOpen(true).
 */
package com.melvebex.csh.model;

import java.util.List;

/**
 * 外面商铺Item
 */
public class ShopItem {
    private int shopId;
    private int isElite;// 是否精英店
    private String name;
    private String smallPic;
    private String openYearStr;// 开店年
    private String aptitudeName;// 店铺暂无资质
    private int isApprove;// 是否认证
    /**
     * Null until set; the setter keeps the caller's array, so later edits to that array show here.
     */
    private String[] shopBrandArr;// 车型品牌
    /**
     * Distance is text, so any unit or formatting comes with the value.
     */
    private String distance;// 距离
    private List<PromotionItem> promotionArr;
    private boolean isOpen;// 是否展开更多优惠
    /**
     * Int flag like isElite and isApprove; any value is stored without checks.
     */
    private int isHasCertificate;// 店铺等级

    public int getIsHasCertificate() {
        return isHasCertificate;
    }

    public void setIsHasCertificate(int isHasCertificate) {
        this.isHasCertificate = isHasCertificate;
    }

    public int getIsElite() {
        return isElite;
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

    public String getSmallPic() {
        return smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public String getOpenYearStr() {
        return openYearStr;
    }

    public void setOpenYearStr(String openYearStr) {
        this.openYearStr = openYearStr;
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

    public String[] getShopBrandArr() {
        return shopBrandArr;
    }

    public void setShopBrandArr(String[] shopBrandArr) {
        this.shopBrandArr = shopBrandArr;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<PromotionItem> getPromotionArr() {
        return promotionArr;
    }

    public void setPromotionArr(List<PromotionItem> promotionArr) {
        this.promotionArr = promotionArr;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Keeps the expanded state on the data item, so it stays with this shop and not with any
     * reused view.
     */
    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
