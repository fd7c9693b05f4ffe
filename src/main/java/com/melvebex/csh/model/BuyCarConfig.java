/*
 * Holds a list of ConfigInfo entries behind a plain getter and setter; the list is null until set.
 */
package com.melvebex.csh.model;

import java.util.List;

public class BuyCarConfig {
    private List<ConfigInfo> list;

    public List<ConfigInfo> getList() {
        return list;
    }

    public void setList(List<ConfigInfo> list) {
        this.list = list;
    }
}
