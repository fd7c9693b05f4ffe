/*
 * Shows a fixed array of strings as bullet lines. Each row is built in code: a LinearLayout
 * wrapping a 13sp grey TextView with a grey dot drawable on its left. getItem and getLabel both
 * return the array entry, and the item id is the position itself.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvebex.csh.R;
import com.melvebex.csh.util.DensityUtil;

public class PointTextAdapter extends BaseAdapter {

    private Context context;
    private String[] items;

    public PointTextAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The row count is the array length, for example 3 for three labels.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return getLabel(position);
    }

    public String getLabel(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a new row on every call and never uses convertView.
        LinearLayout ll = new LinearLayout(context);
        // Blocks the TextView from taking focus, so focus and row clicks stay with the list item.
        ll.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(context.getResources().getColor(R.color.text_666));
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_gray_point, 0, 0, 0);
        // Puts 10dp between the dot and the text.
        tv.setCompoundDrawablePadding(DensityUtil.dip2px(10));
        tv.setText(getLabel(position));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 15dp bottom margin spaces the lines apart, and the text keeps its wrapped size.
        lp.setMargins(0, 0, 0, DensityUtil.dip2px(15));
        ll.addView(tv, lp);

        return ll;
    }
}
