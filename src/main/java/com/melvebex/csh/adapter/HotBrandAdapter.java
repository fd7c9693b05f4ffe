/*
 * Lists car brands, shortened to the first ten unless the adapter was built expanded. Rows reuse
 * an ItemHotBrandHolder kept on the view's tag.
 */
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

    private static final int DEFAULT_COUNT = 10;
    /**
     * Set only in the constructor, so switching between collapsed and expanded needs a new
     * adapter.
     */
    private boolean expanded;

    public HotBrandAdapter(Context context, List<CarBrand> items, boolean expanded) {
        super(context, items);
        this.expanded = expanded;
    }

    /**
     * Collapsed reports at most DEFAULT_COUNT rows; a shorter list shows all its brands.
     */
    @Override
    public int getCount() {
        // Example: with 25 brands, collapsed gives 10 and expanded gives 25. With 4 brands, both
        // give 4.
        return expanded ? super.getCount() : Math.min(DEFAULT_COUNT, super.getCount());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHotBrandHolder holder;
        // A recycled view must carry its ItemHotBrandHolder under R.id.tag_holder.
        if (convertView == null) {
            holder = new ItemHotBrandHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (ItemHotBrandHolder) convertView.getTag(R.id.tag_holder);

        holder.setData(getItem(position));

        return convertView;
    }
}
