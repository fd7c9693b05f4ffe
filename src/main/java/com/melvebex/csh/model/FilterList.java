/*
 * Serializable wrapper around an ArrayList of FilterOne top-level filter categories; the list is
 * null until set.
 */
package com.melvebex.csh.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 筛选数据
 */
public class FilterList implements Serializable {
    private ArrayList<FilterOne> list;

    public ArrayList<FilterOne> getList() {
        return list;
    }

    public void setList(ArrayList<FilterOne> list) {
        this.list = list;
    }
}
