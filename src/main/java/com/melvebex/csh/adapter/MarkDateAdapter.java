/*
 * Calendar grid with one TextView cell per MarkDate. The adapter itself is the click listener of
 * every cell, set once when a cell is inflated; each bind stores the current MarkDate in the
 * cell's tag, and onClick forwards that date to the registered DateClickListener.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter2.BaseListAdapter;
import com.melvebex.csh.model.MarkDate;

import java.util.List;

/**
 * 日历网格: one cell a day; blank cells are empty and not tappable, the chosen day is highlighted.
 */
public class MarkDateAdapter extends BaseListAdapter<MarkDate> implements View.OnClickListener {

    private DateClickListener dateClickListener;

    public MarkDateAdapter(Context context, List<MarkDate> items) {
        super(context, items);
    }

    public void setDateClickListener(DateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item layout's root must be a TextView, since both recycled and new cells are cast to
        // it.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = (TextView) View.inflate(context, R.layout.item_mark_date, null);
            cell.setOnClickListener(this);
        }
        MarkDate date = getItem(position);
        cell.setTag(date);
        cell.setText(date.isEmpty() ? "" : String.valueOf(date.getDay()));
        // Disabled blank cells deliver no clicks, so the listener only sees real days.
        cell.setEnabled(!date.isEmpty());
        cell.setSelected(date.isClicked());
        return cell;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (dateClickListener != null) {
            dateClickListener.onDateSelected((MarkDate) v.getTag());
        }
    }

    /** 日期点击回调 */
    public interface DateClickListener {
        void onDateSelected(MarkDate date);
    }
}
