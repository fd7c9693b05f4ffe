/*
 * Adapts a map of brand sections to one row per section. The key list is copied from the map's
 * keys at construction, each row position indexes that list, and the row's brands are looked up in
 * the map under that key. getLetterAt and getPositionForLetter convert between rows and keys.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvebex.csh.R;
import com.melvebex.csh.holder.CarBrandHolder2;
import com.melvebex.csh.model.CarBrand;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 品牌分组列表: 每个分组("hot", A-Z)一行, 行内是该组品牌的网格
 */
public class BrandListAdapter extends BaseAdapter {

    private static final String KEY_HOT = "hot";
    private Context context;
    private Map<String, List<CarBrand>> sections;
    /** 分组的key, 按map的顺序 */
    private List<String> letters;

    public BrandListAdapter(Context context, Map<String, List<CarBrand>> sections) {
        this.context = context;
        this.sections = sections;
        // Copy of the key order: keys added to the map later get no row, and rows follow the map's
        // iteration order.
        this.letters = new ArrayList<>(sections.keySet());
    }

    @Override
    public int getCount() {
        return letters.size();
    }

    @Override
    public List<CarBrand> getItem(int position) {
        return sections.get(letters.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarBrandHolder2 holder;
        if (convertView == null) {
            holder = new CarBrandHolder2(context);
            convertView = holder.getItemView();
        } else
            holder = (CarBrandHolder2) convertView.getTag(R.id.tag_holder);

        String letter = getLetterAt(position);
        // The "hot" key shows the localised hot-brand title; every other key is shown as it is.
        holder.setGroupTitle(KEY_HOT.equals(letter) ? context.getString(R.string.hot_brand) : letter);
        holder.setData(getItem(position));
        return convertView;
    }

    /** 行所在分组的key */
    public String getLetterAt(int position) {
        return letters.get(position);
    }

    /** 分组的行号, 没有该分组时返回-1 */
    public int getPositionForLetter(String letter) {
        return letters.indexOf(letter);
    }
}
