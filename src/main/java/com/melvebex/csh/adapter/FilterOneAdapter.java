/*
 * First column of the service filter. selected is a row position; each bind writes the checked
 * flag and the logo resource onto the FilterOne model itself before FilterOneHolder shows it, so
 * the model's flags reflect its last bind.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter2.BaseListAdapter;
import com.melvebex.csh.holder.FilterOneHolder;
import com.melvebex.csh.model.FilterOne;

import java.util.List;

/**
 * 服务筛选第一列，选中的一行带勾选状态和图标
 */
public class FilterOneAdapter extends BaseListAdapter<FilterOne> {

    private int selected;

    public FilterOneAdapter(Context context, List<FilterOne> items, int selected) {
        super(context, items);
        this.selected = selected;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterOneHolder holder;
        if (convertView == null) {
            holder = new FilterOneHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (FilterOneHolder) convertView.getTag(R.id.tag_holder);

        FilterOne item = getItem(position);
        // Rewritten from selected on every bind, so after setSelected each row takes its new state
        // when it is next bound.
        item.setIsChecked(position == selected);
        item.setLogoResId(FilterOne.getLogoResId(item.getSecondClassId()));
        holder.setData(item);
        return convertView;
    }
}
