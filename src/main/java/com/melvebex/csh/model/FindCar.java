/*
 * Car line listing record with id, two picture URLs, display name, price and a line URL. Every
 * value is stored as given; the price is held as text, so no number formatting or parsing happens
 * in this class.
 */
package com.melvebex.csh.model;

public class FindCar {
    private int lineId;
    private String litPic;
    private String showName;
    private String showPrice;
    private String brandPic;
    /**
     * URL kept as a plain string; nothing checks that it is well formed.
     */
    private String lineUrl;

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public String getLitPic() {
        return litPic;
    }

    public void setLitPic(String litPic) {
        this.litPic = litPic;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getBrandPic() {
        return brandPic;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

    public String getLineUrl() {
        return lineUrl;
    }

    public void setLineUrl(String lineUrl) {
        this.lineUrl = lineUrl;
    }
}
