/*
 * Always-checkable option grid whose selected key arrives with the items; setData swaps both
 * together, so the marked key belongs to the new options.
 */
package com.melvebex.csh.adapter;

import android.content.Context;

import com.melvebex.csh.model.ConfigObject;

import java.util.List;

/**
 * 找车筛选面板的选项, 标出当前条件的选项
 */
public class ConfigListAdapter extends ConfigGridAdapter {

    public ConfigListAdapter(Context context, List<ConfigObject> items, String selectedKey) {
        super(context, items, true);
        this.selectedKey = selectedKey;
    }

    public void setData(List<ConfigObject> items, String selectedKey) {
        setItems(items);
        this.selectedKey = selectedKey;
    }
}
