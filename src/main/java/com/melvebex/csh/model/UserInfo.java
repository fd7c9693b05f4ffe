/*
 * User profile record: phone number, the chosen car brand (picture, name, id) and line (name, id),
 * plus message flags and the message page URL. Flags are ints; isHasOrderMsg uses 1 for yes and 0
 * for no. Every value is stored as given, with no checks.
 */
package com.melvebex.csh.model;

/**
 * 用户信息
 */
public class UserInfo {
    private String phone;
    private String brandPic;
    private String brandName;
    private String lineName;
    /**
     * brandId and lineId default to 0 until set, so 0 is what an unset car choice reads as.
     */
    private int brandId;
    private int lineId;

    /** 是否有消息 */
    private int isHasMsg;
    /** 是否有服务单消息，是1 否0 */
    private int isHasOrderMsg;
    /** 消息界面url */
    private String msgUrl;

    public String getBrandPic() {
        return brandPic;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    /**
     * Returns the stored int as is; this class does not limit it to 0 or 1.
     */
    public int getIsHasMsg() {
        return isHasMsg;
    }

    public void setIsHasMsg(int isHasMsg) {
        this.isHasMsg = isHasMsg;
    }

    public int getIsHasOrderMsg() {
        return isHasOrderMsg;
    }

    public void setIsHasOrderMsg(int isHasOrderMsg) {
        this.isHasOrderMsg = isHasOrderMsg;
    }

    /**
     * Plain string; nothing here checks that it is a usable URL.
     */
    public String getMsgUrl() {
        return msgUrl;
    }

    public void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }
}
