/*
 * Pairs a filter kind with the label its filter-bar tab should now show, both held in final
 * fields.
 */
package com.melvebex.csh.event;

/**
 * EventBus事件: 筛选栏文字变更，kind 1 服务，2 品牌
 */
public class ItemInfo {
    private final int kind;
    private final String label;

    public ItemInfo(int kind, String label) {
        this.kind = kind;
        this.label = label;
    }

    public int getKind() {
        return kind;
    }

    public String getLabel() {
        return label;
    }
}
