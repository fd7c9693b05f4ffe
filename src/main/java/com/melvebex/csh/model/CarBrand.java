/*
 * Car brand record with id, picture URL, name and a nested list of CarFirm entries. It is
 * Serializable, so the whole graph, including that list, is written through Java serialization,
 * which needs CarFirm to be serializable as well.
 */
package com.melvebex.csh.model;

import java.io.Serializable;
import java.util.List;

/**
 * 需要传输的车型品牌
 */
public class CarBrand implements Serializable {
    private int brandId;
    private String brandPicUrl;
    private String brandName;
    /**
     * Null until setFirmInfo is called; the setter stores the given list reference without copying
     * it.
     */
    private List<CarFirm> firmInfo;

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandPicUrl() {
        return brandPicUrl;
    }

    public void setBrandPicUrl(String brandPicUrl) {
        this.brandPicUrl = brandPicUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<CarFirm> getFirmInfo() {
        return firmInfo;
    }

    public void setFirmInfo(List<CarFirm> firmInfo) {
        this.firmInfo = firmInfo;
    }
}
