/*
 * Grid of filter options bound through FilterTabHolder and recycled via the R.id.tag_holder tag.
 * When checkable, the option whose key equals selectedKey is marked selected; otherwise none is,
 * whatever selectedKey holds.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter2.BaseListAdapter;
import com.melvebex.csh.holder.FilterTabHolder;
import com.melvebex.csh.model.ConfigObject;

import java.util.List;

/**
 * 筛选条件选项的网格; checkable时标出key等于selectedKey的选项
 */
public class ConfigGridAdapter extends BaseListAdapter<ConfigObject> {

    private boolean checkable;
    /** 选中选项的key, ""为"不限" */
    protected String selectedKey;

    public ConfigGridAdapter(Context context, List<ConfigObject> items, boolean checkable) {
        super(context, items);
        this.checkable = checkable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterTabHolder holder;
        if (convertView == null) {
            holder = new FilterTabHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (FilterTabHolder) convertView.getTag(R.id.tag_holder);

        ConfigObject item = getItem(position);
        holder.setData(item);
        // The checkable test comes first, so non-checkable grids never read the key; while
        // selectedKey is still null no option matches.
        holder.setSelected(checkable && item.getKey().equals(selectedKey));
        return convertView;
    }
}
