/*
 * One page of car search results plus a separate recommended list of the same item type; count is
 * a field of its own, apart from the list sizes.
 */
package com.melvebex.csh.model;

import java.util.List;

/**
 * 找车结果的一页; nextPage为0表示没有下一页
 */
public class FindCarList {
    private int count;
    private List<FindCar> list;
    private List<FindCar> recommendList;
    private int nextPage;

    public int getCount() {
        return count;
    }

    public List<FindCar> getList() {
        return list;
    }

    public List<FindCar> getRecommendList() {
        return recommendList;
    }

    public int getNextPage() {
        return nextPage;
    }
}
