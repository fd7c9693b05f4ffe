/*
 * Wraps the province list that roots the three-level address tree.
 */
package com.melvebex.csh.model;

import java.util.List;

/**
 * 省市区三级数据
 */
public class ProvinceList {
    private List<Province> list;

    public List<Province> getList() {
        return list;
    }
}
