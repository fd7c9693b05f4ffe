/*
 * Second-level filter item holding its parent category id (the same field name FilterOne uses),
 * its own id, a display name and a checked flag. Serializable so it can be written together with
 * FilterOne.
 */
package com.melvebex.csh.model;

import java.io.Serializable;

/**
 * 筛选二级类目
 */
public class FilterTwo implements Serializable {
    private int secondClassId;// 一级ID
    private int thirdClassId;// 二级ID
    private String thirdClassName;
    private boolean isChecked;// 二级Item是否选中

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Plain setter: nothing here unchecks sibling items, so whether one or many can be checked is
     * left to the caller.
     */
    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getSecondClassId() {
        return secondClassId;
    }

    public void setSecondClassId(int secondClassId) {
        this.secondClassId = secondClassId;
    }

    public int getThirdClassId() {
        return thirdClassId;
    }

    public void setThirdClassId(int thirdClassId) {
        this.thirdClassId = thirdClassId;
    }

    public String getThirdClassName() {
        return thirdClassName;
    }

    public void setThirdClassName(String thirdClassName) {
        this.thirdClassName = thirdClassName;
    }
}
