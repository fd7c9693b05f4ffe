/*
 * Flattens letter sections into one brand per row: positions run across the map's sections in
 * iteration order, and getBrand, getLetter and getLetterPosition each walk the sections,
 * subtracting sizes, to map a row back to its section. getView uses them to put the title on a
 * section's first row and to mark its last row through setLineIndent.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvebex.csh.R;
import com.melvebex.csh.holder.BuyCarBrandHolder;
import com.melvebex.csh.model.CarBrand;

import java.util.List;
import java.util.Map;

/**
 * 品牌列表.按字母分组, 每个品牌一行, 分组的第一行显示字母
 */
public class BrandSectionAdapter extends BaseAdapter {

    protected final Context context;
    protected final Map<String, List<CarBrand>> sections;

    public BrandSectionAdapter(Context context, Map<String, List<CarBrand>> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public int getCount() {
        int count = 0;
        // Summed from the current section lists each time it is asked, so no count is cached.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuyCarBrandHolder holder;
        if (convertView == null) {
            holder = new BuyCarBrandHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (BuyCarBrandHolder) convertView.getTag(R.id.tag_holder);

        String letter = getLetter(position);
        int first = getLetterPosition(letter);
        holder.setGroupTitle(position == first, letter);
        // Example: sections A with 3 brands and B with 2; position 4 is in B, first is 3, and 3 +
        // 2 - 1 = 4, so row 4 is B's last row.
        holder.setLineIndent(position == first + sections.get(letter).size() - 1);
        holder.setData(getBrand(position));
        return convertView;
    }

    /** 位置所在分组的字母, 超出范围时返回"" */
    public String getLetter(int position) {
        for (String key : sections.keySet()) {
            if (position < sections.get(key).size())
                return key;
            position -= sections.get(key).size();
        }
        return "";
    }

    /** 位置上的品牌, 超出范围时返回null */
    public CarBrand getBrand(int position) {
        for (List<CarBrand> brands : sections.values()) {
            if (position < brands.size())
                return brands.get(position);
            position -= brands.size();
        }
        return null;
    }

    /** 分组第一个品牌的位置, 没有该分组时返回-1 */
    public int getLetterPosition(String letter) {
        // Sums the sizes of the sections before the match; with A holding 3 brands, B starts at 3.
        int index = 0;
        for (String key : sections.keySet()) {
            if (key.equals(letter))
                return index;
            index += sections.get(key).size();
        }
        return -1;
    }
}
