/*
 * Shop service group: a second-level class id and name, plus the names of its third-level classes
 * as a String array. Unlike FilterOne, the sub-items here are bare strings with no ids or checked
 * state.
 */
package com.melvebex.csh.model;

/**
 * 商家服务
 */
public class ShopService {
    private String  secondClassName;
    private int secondClassId;
    /**
     * Kept by reference; null until set.
     */
    private String[] thirdClassArr;

    public String getSecondClassName() {
        return secondClassName;
    }

    public void setSecondClassName(String secondClassName) {
        this.secondClassName = secondClassName;
    }

    public int getSecondClassId() {
        return secondClassId;
    }

    public void setSecondClassId(int secondClassId) {
        this.secondClassId = secondClassId;
    }

    public String[] getThirdClassArr() {
        return thirdClassArr;
    }

    public void setThirdClassArr(String[] thirdClassArr) {
        this.thirdClassArr = thirdClassArr;
    }
}
