/*
 * Second column of the service filter. parent records which first-level row owns the selection and
 * parentSelected which one's children are listed now; selected is the chosen row position in the
 * owner's list. Each bind writes the checked flag onto the FilterTwo model before FilterTwoHolder
 * shows it.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter2.BaseListAdapter;
import com.melvebex.csh.holder.FilterTwoHolder;
import com.melvebex.csh.model.FilterTwo;

import java.util.List;

/**
 * 服务筛选第二列。A row is checked only while the shown first-level entry (parentSelected) is the
 * one that owns the selection (parent) and the row is the selected one.
 */
public class FilterTwoAdapter extends BaseListAdapter<FilterTwo> {

    private int parent;
    private int parentSelected;
    private int selected;

    public FilterTwoAdapter(Context context, List<FilterTwo> items, int parent, int selected) {
        super(context, items);
        this.parent = parent;
        // Starts out showing the owner's own children.
        this.parentSelected = parent;
        this.selected = selected;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setParentSelected(int parentSelected) {
        this.parentSelected = parentSelected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setData(List<FilterTwo> data) {
        setItems(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parentView) {
        FilterTwoHolder holder;
        if (convertView == null) {
            holder = new FilterTwoHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (FilterTwoHolder) convertView.getTag(R.id.tag_holder);

        FilterTwo item = getItem(position);
        // Example: selection at row 3 under first-level 2; while first-level 1 is shown no row is
        // checked, and on returning to 2 row 3 is checked again.
        item.setIsChecked(parent == parentSelected && position == selected);
        holder.setData(item);
        return convertView;
    }
}
