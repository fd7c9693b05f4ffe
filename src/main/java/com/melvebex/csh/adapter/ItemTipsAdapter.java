/*
 * Shows ItemTips entries as a list. Each row view comes from an ItemTipsHolder, which is created
 * once per new view and then reused through the view's tag.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter2.BaseListAdapter;
import com.melvebex.csh.holder.ItemTipsHolder;
import com.melvebex.csh.model.ItemTips;

import java.util.List;

public class ItemTipsAdapter extends BaseListAdapter<ItemTips> {

    public ItemTipsAdapter(Context context, List<ItemTips> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemTipsHolder holder;
        if (convertView == null) {
            holder = new ItemTipsHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (ItemTipsHolder) convertView.getTag(R.id.tag_holder);

        // setData rebinds the whole row for this position, whether the view is new or recycled.
        holder.setData(getItem(position));
        return convertView;
    }
}
