package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter2.BaseListAdapter;
import com.melvebex.csh.holder.ItemServiceHolder;
import com.melvebex.csh.model.ServiceItem;

import java.util.List;

/**
 * Reuses rows: a recycled view must carry its ItemServiceHolder under R.id.tag_holder.
 */
public class ServiceAdapter extends BaseListAdapter<ServiceItem> {

    public ServiceAdapter(Context context, List<ServiceItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemServiceHolder holder;
        if (convertView == null) {
            holder = new ItemServiceHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (ItemServiceHolder) convertView.getTag(R.id.tag_holder);

        holder.setData(getItem(position));

        return convertView;
    }
}
