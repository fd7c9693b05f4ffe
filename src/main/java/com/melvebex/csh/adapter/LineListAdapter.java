/*
 * Flattens car series grouped by manufacturer into one row per series, with positions running
 * through each CarFirm's line list in order. getView finds the firm and the in-firm index to draw
 * the firm title on a group's first row, the full-width divider on its last, and a highlight on
 * the series whose id equals selectedLineId.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvebex.csh.R;
import com.melvebex.csh.holder.CarLineHolder;
import com.melvebex.csh.model.CarFirm;
import com.melvebex.csh.model.CarLine;

import java.util.List;

/**
 * 车系列表.按厂商分组, 每个车系一行, 分组的第一行显示厂商名称
 */
public class LineListAdapter extends BaseAdapter {

    private Context context;
    private List<CarFirm> firms;
    /** 选中的车系, 0表示没有 */
    private int selectedLineId;

    public LineListAdapter(Context context, List<CarFirm> firms) {
        this(context, firms, 0);
    }

    public LineListAdapter(Context context, List<CarFirm> firms, int selectedLineId) {
        this.context = context;
        this.firms = firms;
        this.selectedLineId = selectedLineId;
    }

    @Override
    public int getCount() {
        int count = 0;
        // Summed from the firms on each call, so a list handed to setLines is counted at once.
        for (CarFirm firm : firms)
            count += firm.getLineList().size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        return getLine(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarLineHolder holder;
        if (convertView == null) {
            holder = new CarLineHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (CarLineHolder) convertView.getTag(R.id.tag_holder);

        // 位置在所在厂商中的序号
        int index = position;
        CarFirm firm = null;
        // The walk subtracts each firm's size and stops at the firm where index fits. Example:
        // firms of 2 and 3 series, position 3 gives 3 - 2 = 1, the second firm's row 1, neither
        // first nor last.
        for (CarFirm f : firms) {
            firm = f;
            if (index < f.getLineList().size())
                break;
            index -= f.getLineList().size();
        }
        // Position must be below getCount(); past the end the walk leaves the last firm with an
        // index beyond its list.
        CarLine line = firm.getLineList().get(index);
        holder.setGroupTitle(index == 0, firm.getFirmName());
        holder.setLineIndent(index == firm.getLineList().size() - 1);
        holder.setLineSelected(line.getLineId() == selectedLineId);
        holder.setData(line);
        return convertView;
    }

    /** 位置上的车系, 超出范围时返回null */
    public CarLine getLine(int position) {
        for (CarFirm firm : firms) {
            if (position < firm.getLineList().size())
                return firm.getLineList().get(position);
            position -= firm.getLineList().size();
        }
        return null;
    }

    public void setLines(List<CarFirm> firms) {
        this.firms = firms;
    }

    public void setSelectedLineId(int selectedLineId) {
        this.selectedLineId = selectedLineId;
    }
}
