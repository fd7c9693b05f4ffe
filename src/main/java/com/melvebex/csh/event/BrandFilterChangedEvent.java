/*
 * Carries the brand and series ids in final fields, posted when the brand or series filter
 * changes.
 */
package com.melvebex.csh.event;

/**
 * EventBus事件: 品牌车系筛选已更改，0 代表全部
 */
public class BrandFilterChangedEvent {
    private final int brandId;
    private final int lineId;

    public BrandFilterChangedEvent(int brandId, int lineId) {
        this.brandId = brandId;
        this.lineId = lineId;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getLineId() {
        return lineId;
    }
}
