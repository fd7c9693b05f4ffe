/*
 * Read-only county id and name, the leaf of the province, city and county tree.
 */
package com.melvebex.csh.model;

/**
 * 区县
 */
public class County {
    private int countyId;
    private String countyName;

    public int getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }
}
