/*
 * Holds browsing-history shop ids as strings; the setter keeps the list it is given and does not
 * copy it.
 */
package com.melvebex.csh.model;

import java.util.ArrayList;

/**
 * 浏览记录: 门店id，最近浏览的在最前
 */
public class ReadShop {
    private ArrayList<String> readList;

    public ArrayList<String> getReadList() {
        return readList;
    }

    public void setReadList(ArrayList<String> readList) {
        this.readList = readList;
    }
}
