/*
 * Shows one entry of an order's log as a timeline row. bindData fills only the title and the
 * formatted time. The point icon, the left layout and the four line views are handed out through
 * getters, so code outside the holder can style them, for example by the row's position in the
 * list. createView must run before any getter returns a non-null view.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvebex.csh.R;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.OrderLog;
import com.melvebex.csh.util.DateUtil;

/**
 * 订单日志Holder
 */
public class OrderLogHolder extends BaseHolder<OrderLog> {

    @Bind(R.id.iv_point) ImageView iv_point;
    @Bind(R.id.tv_log_title) TextView tv_log_title;
    @Bind(R.id.tv_log_time) TextView tv_log_time;
    @Bind(R.id.line1) View lin1;
    @Bind(R.id.line2) View lin2;
    @Bind(R.id.line_top) View line_top;
    @Bind(R.id.line_bottom) View line_bottom;
    /**
     * The left column of the row, which holds the timeline decoration, is reachable through
     * getLeftLayout().
     */
    @Bind(R.id.rl_left) RelativeLayout rl_left;

    public OrderLogHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.item_order_log, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(OrderLog orderLog) {
        tv_log_title.setText(orderLog.getTitle());
        // The time field is passed through DateUtil.formatTime instead of being shown raw.
        tv_log_time.setText(DateUtil.formatTime(orderLog.getAddTime()));

    }

    /**
     * Each getter returns the view bound in createView, or null if the view has not been created
     * yet or after unbinding.
     */
    public View getLeftLayout() {
        return rl_left;
    }

    public View getLine1() {
        return lin1;
    }

    public View getLine2() {
        return lin2;
    }

    public View getLineTop() {
        return line_top;
    }

    public View getLineBottom() {
        return line_bottom;
    }

    public ImageView getPointView() {
        return iv_point;
    }

    public TextView getTitleView() {
        return tv_log_title;
    }

    public TextView getTimeView() {
        return tv_log_time;
    }
}
