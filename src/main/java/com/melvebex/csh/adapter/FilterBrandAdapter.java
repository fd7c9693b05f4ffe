package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvebex.csh.R;
import com.melvebex.csh.holder.CarBrandHolder;
import com.melvebex.csh.model.CarBrand;

import java.util.List;
import java.util.TreeMap;

/**
 * 品牌筛选: one flat list over the sections in map order ("hot", then A-Z). The first row of each
 * section shows its title; the selected brand is highlighted.
 */
public class FilterBrandAdapter extends BaseAdapter {

    private final Context context;
    private final TreeMap<String, List<CarBrand>> sections;
    private int selectedBrandId;

    public FilterBrandAdapter(Context context, TreeMap<String, List<CarBrand>> sections, int selectedBrandId) {
        this.context = context;
        this.sections = sections;
        this.selectedBrandId = selectedBrandId;
    }

    public void setSelectedBrandId(int selectedBrandId) {
        this.selectedBrandId = selectedBrandId;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (List<CarBrand> brands : sections.values())
            count += brands.size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        return getBrand(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public CarBrand getBrand(int position) {
        for (List<CarBrand> brands : sections.values()) {
            if (position < brands.size())
                return brands.get(position);
            position -= brands.size();
        }
        return null;
    }

    /**
     * The section key of a flat position; "" past the end.
     */
    public String getLetterAt(int position) {
        for (String key : sections.keySet()) {
            if (position < sections.get(key).size())
                return key;
            position -= sections.get(key).size();
        }
        return "";
    }

    /**
     * The flat position of the section's first brand, or -1 when there is no such section.
     */
    public int getPositionForLetter(String letter) {
        int index = 0;
        for (String key : sections.keySet()) {
            if (key.equals(letter))
                return index;
            index += sections.get(key).size();
        }
        return -1;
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
        String letter = getLetterAt(position);
        List<CarBrand> section = sections.get(letter);
        boolean first = getPositionForLetter(letter) == position;
        holder.setGroupTitle(first, "hot".equals(letter) ? context.getString(R.string.hot_brand) : letter);
        // The last row of a section draws its divider full width.
        holder.setLineIndent(section.get(section.size() - 1) == brand);
        holder.setData(brand);
        holder.setNameSelected(brand.getBrandId() == selectedBrandId);
        return convertView;
    }
}
