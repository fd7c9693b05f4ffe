/*
 * Reuses BrandSectionAdapter's position walks but binds rows with CarBrandHolder, adding the
 * hot-brand title, a name highlight for the brand whose id equals selectedBrandId, and the
 * last-row divider. Row order is the TreeMap's iteration order, set by its comparator.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvebex.csh.R;
import com.melvebex.csh.holder.CarBrandHolder;
import com.melvebex.csh.model.CarBrand;

import java.util.List;
import java.util.TreeMap;

/**
 * 品牌筛选: one flat list over the sections in map order ("hot", then A-Z). The first row of each
 * section shows its title; the selected brand is highlighted.
 */
public class FilterBrandAdapter extends BrandSectionAdapter {

    /**
     * Brand id to highlight; setSelectedBrandId changes it for later binds.
     */
    private int selectedBrandId;

    public FilterBrandAdapter(Context context, TreeMap<String, List<CarBrand>> sections, int selectedBrandId) {
        super(context, sections);
        this.selectedBrandId = selectedBrandId;
    }

    public void setSelectedBrandId(int selectedBrandId) {
        this.selectedBrandId = selectedBrandId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarBrandHolder holder;
        if (convertView == null) {
            holder = new CarBrandHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (CarBrandHolder) convertView.getTag(R.id.tag_holder);

        CarBrand brand = getBrand(position);
        String letter = getLetter(position);
        List<CarBrand> section = sections.get(letter);
        // True only on a section's first row, e.g. row 3 when the first section holds 3 brands.
        boolean first = getLetterPosition(letter) == position;
        holder.setGroupTitle(first, "hot".equals(letter) ? context.getString(R.string.hot_brand) : letter);
        // The last row of a section draws its divider full width.
        holder.setLineIndent(section.get(section.size() - 1) == brand);
        holder.setData(brand);
        // The highlight compares ids, so it follows the brand even when the sections are rebuilt
        // with new objects.
        holder.setNameSelected(brand.getBrandId() == selectedBrandId);
        return convertView;
    }
}
