/*
 * Top-level filter category: id, name, its FilterTwo sub-items, an icon drawable resource and a
 * checked flag for that icon. The static getLogoResId maps a category id to a selector drawable
 * and returns 0 when the id has no icon.
 */
package com.melvebex.csh.model;

import com.melvebex.csh.R;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选一级类目
 */
public class FilterOne implements Serializable {
    private int secondClassId;// 一级ID
    private String secondClassName;
    private List<FilterTwo> thirdClassArr;
    /**
     * Holds a resource id such as one from the static getLogoResId; 0 when unset.
     */
    private int logoResId;// 图标
    private boolean isChecked;// 图标是否选中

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

    /**
     * Sub-items of this category; null until set, and stored by reference.
     */
    public List<FilterTwo> getThirdClassArr() {
        return thirdClassArr;
    }

    public void setThirdClassArr(List<FilterTwo> thirdClassArr) {
        this.thirdClassArr = thirdClassArr;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Static and taking an id, so Java tells it apart from the instance getter of the same name.
     * Ids 0 and 4 to 8 get a selector drawable; any other id, e.g. 3, falls through the switch and
     * returns 0, which is not a valid resource id.
     */
    public static int getLogoResId(int id) {
        int resId = 0;
        switch (id) {
            case 0:
                resId = R.drawable.selector_left_logo_star;
                break;
            case 4:
                resId = R.drawable.selector_left_logo_maintain;
                break;
            case 5:
                resId = R.drawable.selector_left_logo_upkeep;
                break;
            case 6:
                resId = R.drawable.selector_left_logo_beauty;
                break;
            case 7:
                resId = R.drawable.selector_left_logo_refit;
                break;
            case 8:
                resId = R.drawable.selector_left_logo_insure;
                break;
        }
        return resId;
    }
}
