/*
 * Shows cities grouped into titled sections as one flat list. A flat position is mapped to a
 * section by walking the section map in its key iteration order and subtracting each section's
 * size. getView uses getSectionName and getCityAt to decide whether a row opens its section (it
 * shows the title) or closes it (it gets the line indent). getSectionPosition gives the flat index
 * of a section's first city. setGroups only swaps the map, so the caller refreshes the list
 * afterwards.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvebex.csh.R;
import com.melvebex.csh.holder.CityHolder;
import com.melvebex.csh.model.City;

import java.util.List;
import java.util.Map;

/**
 * 城市列表.分组
 */
public class CityListAdapter extends BaseAdapter {

    private Context context;
    private Map<String, List<City>> sections;

    public CityListAdapter(Context context, Map<String, List<City>> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public int getCount() {
        // Sums every section's size. For example, section A with 3 cities and section B with 2
        // give 5 rows.
        int count = 0;
        for (String key : sections.keySet())
            count += sections.get(key).size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        return getCityAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityHolder holder;
        // A recycled row is expected to carry its CityHolder under R.id.tag_holder.
        if (convertView == null) {
            holder = new CityHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (CityHolder) convertView.getTag(R.id.tag_holder);

        // 显示大标题
        String sectionName = getSectionName(position);
        List<City> sectionList = sections.get(sectionName);

        // A city that equals its section's first entry starts the section and shows the title.
        // Every other row clears the title, so a reused row doesn't keep one.
        if (sectionList.get(0).equals(getCityAt(position)))
            holder.setGroupTitle(true, sectionName);
        else
            holder.setGroupTitle(false, "");

        // 显示线
        if (sectionList.get(sectionList.size() - 1).equals(getCityAt(position)))
            holder.setLineIndent(true);
        else
            holder.setLineIndent(false);

        holder.setData(getCityAt(position));

        return convertView;
    }

    public String getSectionName(int position) {

        if (this.sections == null || getCount() == 0)
            return "";

        // Example with A=3 and B=2 at position 4: 4 is not below 3, so the position becomes 1.
        // Then 1 is below 2, so the row is in B.
        for (String key : sections.keySet()) {
            if (position < sections.get(key).size())
                return key;
            position -= sections.get(key).size();
        }

        return "";
    }

    public City getCityAt(int position) {

        // position + 1 <= size is the same test as position < size. With A=3 and B=2, position 3
        // gives B's city at index 0.
        for (String key : sections.keySet()) {
            if (position + 1 <= sections.get(key).size())
                return sections.get(key).get(position);
            position -= sections.get(key).size();
        }

        // Returned when the position is past the last section.
        return null;
    }

    public int getSectionPosition(String title) {
        // Adds up the sizes of the sections before the match. With A=3 and B=2, "B" gives 3 and an
        // unknown title gives -1.
        int index = 0;
        for (String key : sections.keySet()) {
            if (key.equals(title))
                return index;
            index += sections.get(key).size();
        }
        return -1;
    }

    public void setGroups(Map<String, List<City>> groups) {
        this.sections = groups;
    }
}
