/*
 * Carries, in a final field, the FilterTwo entry chosen in the service filter.
 */
package com.melvebex.csh.event;

import com.melvebex.csh.model.FilterTwo;

/**
 * EventBus事件: 服务筛选已选择
 */
public class FilterHolder {
    private final FilterTwo filter;

    public FilterHolder(FilterTwo filter) {
        this.filter = filter;
    }

    public FilterTwo getFilter() {
        return filter;
    }
}
