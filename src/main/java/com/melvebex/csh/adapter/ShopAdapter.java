/*
 * Lists shops. Each row is bound by an ItemShopHolder, which is created with a new view and then
 * reused from the tag R.id.tag_holder when the view is recycled.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter2.BaseListAdapter;
import com.melvebex.csh.holder.ItemShopHolder;
import com.melvebex.csh.model.ShopItem;

import java.util.List;

public class ShopAdapter extends BaseListAdapter<ShopItem> {

    public ShopAdapter(Context context, List<ShopItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemShopHolder holder;
        if (convertView == null) {
            holder = new ItemShopHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (ItemShopHolder) convertView.getTag(R.id.tag_holder);

        // The holder is rebound with this position's shop on every call.
        holder.setData(getItem(position));
        return convertView;
    }
}
