/*
 * Wraps a package-private list of TopPic entries with a getter and setter; null until set.
 */
package com.melvebex.csh.model;

import java.util.List;

/**
 * 顶部图片列表
 */
public class TopPicList {
    List<TopPic> list;

    public List<TopPic> getList() {
        return list;
    }

    public void setList(List<TopPic> list) {
        this.list = list;
    }
}
