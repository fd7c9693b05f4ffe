/*
 * Read-only city id and name with an optional county list; Province holds these in its city list
 * and LocationCity extends it.
 */
package com.melvebex.csh.model;

import java.util.List;

/**
 * 城市
 */
public class City {
    private int cityId;
    private String cityName;
    /**
     * Only the agency tree (/city/agency/) carries the counties.
     */
    private List<County> countyArr;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public List<County> getCountyArr() {
        return countyArr;
    }
}
