/*
 * Shows OrderItem entries as a list. Each row is bound by an ItemOrderHolder, which is created
 * once per new view and then found again on recycled views under R.id.tag_holder.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter2.BaseListAdapter;
import com.melvebex.csh.holder.ItemOrderHolder;
import com.melvebex.csh.model.OrderItem;

import java.util.List;

public class OrderAdapter extends BaseListAdapter<OrderItem> {

    public OrderAdapter(Context context, List<OrderItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemOrderHolder holder;
        if (convertView == null) {
            holder = new ItemOrderHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (ItemOrderHolder) convertView.getTag(R.id.tag_holder);

        // The same holder is rebound with this position's order on every call.
        holder.setData(getItem(position));
        return convertView;
    }
}
