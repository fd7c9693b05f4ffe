/*
 * Carries, in a final field, the option picked in the car-search filter panel.
 */
package com.melvebex.csh.event;

import com.melvebex.csh.model.ConfigObject;

/**
 * EventBus事件: 找车筛选面板选中的选项
 */
public class ConfigHolder {
    private final ConfigObject config;

    public ConfigHolder(ConfigObject config) {
        this.config = config;
    }

    public ConfigObject getConfig() {
        return config;
    }
}
