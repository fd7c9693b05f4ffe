/*
 * Lists a shop's services. Each row is drawn by a ShopDetailServiceHolder, which is built once for
 * a new view and then looked up from the view's tag when the list recycles that view.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter2.BaseListAdapter;
import com.melvebex.csh.holder.ShopDetailServiceHolder;
import com.melvebex.csh.model.ShopService;

import java.util.List;

/**
 * Reuses rows: a recycled view must carry its ShopDetailServiceHolder under R.id.tag_holder.
 */
public class ServiceAdapter extends BaseListAdapter<ShopService> {

    public ServiceAdapter(Context context, List<ShopService> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopDetailServiceHolder holder;
        if (convertView == null) {
            // A new holder supplies the row view, which is then returned as convertView.
            holder = new ShopDetailServiceHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (ShopDetailServiceHolder) convertView.getTag(R.id.tag_holder);

        // setData rebinds every field, so a recycled row shows only this position's service.
        holder.setData(getItem(position));

        return convertView;
    }
}
