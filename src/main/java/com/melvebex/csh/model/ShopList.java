/*
 * One page of ShopItem rows plus the next page number, shared by several shop list callbacks.
 */
package com.melvebex.csh.model;

import java.util.List;

/**
 * 门店列表的一页
 */
public class ShopList {
    private List<ShopItem> list;
    /**
     * 0 means this is the last page.
     */
    private int nextPage;

    public List<ShopItem> getList() {
        return list;
    }

    public int getNextPage() {
        return nextPage;
    }
}
