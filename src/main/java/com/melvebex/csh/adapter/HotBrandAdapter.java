package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter2.BaseListAdapter;
import com.melvebex.csh.holder.ItemHotBrandHolder;
import com.melvebex.csh.model.CarBrand;

import java.util.List;

public class HotBrandAdapter extends BaseListAdapter<CarBrand> {

    /**
     * Number of brands shown while collapsed.
     */
    private static final int DEFAULT_COUNT = 10;
    private boolean expanded;

    public HotBrandAdapter(Context context, List<CarBrand> items, boolean expanded) {
        super(context, items);
        this.expanded = expanded;
    }

    /**
     * Collapsed always reports DEFAULT_COUNT rows, so the list must hold at least 10 brands for
     * getItem to succeed.
     */
    @Override
    public int getCount() {
        return expanded ? super.getCount() : DEFAULT_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHotBrandHolder holder;
        if (convertView == null) {
            holder = new ItemHotBrandHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (ItemHotBrandHolder) convertView.getTag(R.id.tag_holder);

        holder.setData(getItem(position));

        return convertView;
    }
}
