/*
 * Read-only province id and name with its cities, the top level of the province, city and county
 * tree.
 */
package com.melvebex.csh.model;

import java.util.List;

/**
 * 省份及其城市
 */
public class Province {
    private int provinceId;
    private String provinceName;
    private List<City> cityArr;

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public List<City> getCityArr() {
        return cityArr;
    }
}
