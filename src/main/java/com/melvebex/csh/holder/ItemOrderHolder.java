/*
 * One order row: createView inflates item_order and keeps its views, and bindData maps the order's
 * status through two parallel lookup arrays to a label and a colour, then fills type, booking
 * date, the joined address and the unread dot.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvebex.csh.R;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.OrderItem;

/**
 * 订单列表的一行: type, status (text and colour as in the detail), date, place, unread dot.
 */
public class ItemOrderHolder extends BaseHolder<OrderItem> {

    /** indexed by status 1..7 */
    private static final int[] STATUS_TEXT = {0, R.string.status_stay_response, R.string.status_grab,
            R.string.status_running, R.string.status_prepaid, R.string.status_paid, R.string.status_comment,
            R.string.status_cancel};
    /**
     * Colour per status, aligned index by index with STATUS_TEXT; adding a status means extending
     * both arrays.
     */
    private static final int[] STATUS_COLOR = {0, R.color.order_stay_color, R.color.text_333, R.color.text_333,
            R.color.order_stay_color, R.color.order_stay_color, R.color.text_999, R.color.text_999};

    TextView tv_order_type;
    TextView tv_order_status;
    TextView tv_order_date;
    TextView tv_order_address;
    View iv_unread;

    public ItemOrderHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.item_order, null);
        tv_order_type = (TextView) view.findViewById(R.id.tv_order_type);
        tv_order_status = (TextView) view.findViewById(R.id.tv_order_status);
        tv_order_date = (TextView) view.findViewById(R.id.tv_order_date);
        tv_order_address = (TextView) view.findViewById(R.id.tv_order_address);
        iv_unread = view.findViewById(R.id.iv_unread);
        return view;
    }

    @Override
    protected void bindData(OrderItem item) {
        tv_order_type.setText(item.getOrderTypeName());
        // Status must lie within the arrays, 1 to 7; e.g. status 3 shows status_running in
        // text_333.
        tv_order_status.setText(STATUS_TEXT[item.getStatus()]);
        tv_order_status.setTextColor(context.getResources().getColor(STATUS_COLOR[item.getStatus()]));
        tv_order_date.setText(item.getBookDate());
        // City, county and street joined by single spaces.
        tv_order_address.setText(item.getCityName() + " " + item.getCountyName() + " " + item.getAddress());
        // The dot shows only when isRead is 0; any other value hides it.
        iv_unread.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
    }
}
