/*
 * Draws the order log as a vertical timeline. Each row is filled by OrderLogHolder, then styled by
 * its place: the only row, the first row, the last row, or a middle row. Each branch sets the top
 * and bottom connector visibility, the point image, the text colours and the visibility of both
 * separator lines, so a recycled row doesn't keep an earlier look. After layout, a posted
 * OrderLogResizer stretches the row's left column to the row height.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter2.BaseListAdapter;
import com.melvebex.csh.holder.OrderLogHolder;
import com.melvebex.csh.model.OrderLog;
import com.melvebex.csh.util.DensityUtil;

import java.util.List;

public class OrderLogAdapter extends BaseListAdapter<OrderLog> {

    public OrderLogAdapter(Context context, List<OrderLog> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        OrderLogHolder holder;
        if (v == null) {
            holder = new OrderLogHolder(context);
            v = holder.getItemView();
        } else
            holder = (OrderLogHolder) v.getTag(R.id.tag_holder);

        // The resize posted next runs later on the UI thread, after this row has been measured.
        // Its height is not known yet while getView runs.
        holder.setData(getItem(position));

        // 调整线和点的长度
        holder.getItemView().post(new OrderLogResizer(this,holder));

        // The only row: no connectors, the point_new image, dark text, and both separator lines at
        // full screen width.
        if (getCount() == 1) {
            holder.getLineTop().setVisibility(View.GONE);
            holder.getLineBottom().setVisibility(View.GONE);
            holder.getPointView().setImageResource(R.drawable.icon_log_point_new);
            holder.getTimeView().setTextColor(context.getResources().getColor(R.color.text_333));
            holder.getTitleView().setTextColor(context.getResources().getColor(R.color.text_333));

            ViewGroup.LayoutParams lp1 = holder.getLine1().getLayoutParams();
            ViewGroup.LayoutParams lp2 = holder.getLine2().getLayoutParams();
            lp1.width = lp2.width = DensityUtil.getScreenWidth();

            holder.getLine1().setLayoutParams(lp1);
            holder.getLine2().setLayoutParams(lp2);

            holder.getLine1().setVisibility(View.VISIBLE);
            holder.getLine2().setVisibility(View.VISIBLE);

        } else if (position == 0) {
            // The first of several rows: no top connector but a bottom one, line1 at screen width,
            // and line2 indented 60dp from the left.
            holder.getLineTop().setVisibility(View.GONE);
            holder.getLineBottom().setVisibility(View.VISIBLE);
            holder.getPointView().setImageResource(R.drawable.icon_log_point_new);
            holder.getTimeView().setTextColor(context.getResources().getColor(R.color.text_333));
            holder.getTitleView().setTextColor(context.getResources().getColor(R.color.text_333));

            ViewGroup.LayoutParams lp1 = holder.getLine1().getLayoutParams();
            lp1.width = DensityUtil.getScreenWidth();
            holder.getLine1().setLayoutParams(lp1);

            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) holder.getLine2().getLayoutParams();
            lp2.setMargins(DensityUtil.dip2px(60), 0, 0, 0);
            holder.getLine2().setLayoutParams(lp2);

            holder.getLine1().setVisibility(View.VISIBLE);
            holder.getLine2().setVisibility(View.VISIBLE);

        } else if (position == getCount() - 1) {
            // Reached only when there are at least two rows, because the single-row case is tested
            // first. For example, with 3 rows, positions 0, 1 and 2 are first, middle and last.
            holder.getLineTop().setVisibility(View.VISIBLE);
            holder.getLineBottom().setVisibility(View.GONE);
            holder.getPointView().setImageResource(R.drawable.icon_log_point_old);
            holder.getTitleView().setTextColor(context.getResources().getColor(R.color.text_999));
            holder.getTimeView().setTextColor(context.getResources().getColor(R.color.text_999));

            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) holder.getLine2().getLayoutParams();
            // The last row shows only line2, at full width, and hides line1.
            lp2.width = DensityUtil.getScreenWidth();
            // A recycled first or middle row leaves its 60dp margin.
            lp2.setMargins(0, 0, 0, 0);
            holder.getLine2().setLayoutParams(lp2);

            holder.getLine2().setVisibility(View.VISIBLE);
            holder.getLine1().setVisibility(View.GONE);

        } else {
            // Middle rows: both connectors shown, grey text, line2 indented 60dp, and line1
            // hidden.
            holder.getLineTop().setVisibility(View.VISIBLE);
            holder.getLineBottom().setVisibility(View.VISIBLE);
            holder.getPointView().setImageResource(R.drawable.icon_log_point_old);
            holder.getTitleView().setTextColor(context.getResources().getColor(R.color.text_999));
            holder.getTimeView().setTextColor(context.getResources().getColor(R.color.text_999));

            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) holder.getLine2().getLayoutParams();
            lp2.setMargins(DensityUtil.dip2px(60), 0, 0, 0);
            holder.getLine2().setLayoutParams(lp2);

            holder.getLine1().setVisibility(View.GONE);
            holder.getLine2().setVisibility(View.VISIBLE);
        }

        return v;
    }
}
