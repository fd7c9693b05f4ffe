/*
 * One search filter: its key, display name and choices. The one-argument constructor sets only the
 * name, leaving the key and choices null.
 */
package com.melvebex.csh.model;

import java.util.List;

/**
 * 找车的一个筛选条件: 条件key、名称和可选项
 */
public class ConfigInfo {
    private String conditionKey;
    private String conditionName;
    private List<ConfigObject> list;

    public ConfigInfo() {
    }

    public ConfigInfo(String conditionName) {
        this.conditionName = conditionName;
    }

    public String getConditionKey() {
        return conditionKey;
    }

    public String getConditionName() {
        return conditionName;
    }

    public List<ConfigObject> getList() {
        return list;
    }
}
