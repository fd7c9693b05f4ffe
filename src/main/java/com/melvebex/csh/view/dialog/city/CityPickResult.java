/*
 * Holds one province, city and county choice as ids and names, built by CityPickerDialog when OK
 * is pressed and handed to its OnCitySelectedListener. It is a plain mutable value with a getter
 * and setter for each field.
 */
package com.melvebex.csh.view.dialog.city;

public class CityPickResult {

    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int countyId;
    private String countyName;

    /**
     * Arguments run from the outer region to the inner one, each id followed by its name. The
     * dialog fills each id and name pair from the same Province, City or County object.
     */
    public CityPickResult(int provinceId, String provinceName, int cityId,
                          String cityName, int countyId, String countyName) {
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
        this.countyId = countyId;
        this.countyName = countyName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

}
