/*
 * Coupon rows bound through CouponHolder and reused via the R.id.tag_holder tag. The mode fixed at
 * construction decides whether the check box shows, and checkedId, changeable through
 * setCheckedId, picks the ticked row.
 */
package com.melvebex.csh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvebex.csh.R;
import com.melvebex.csh.act.CouponListActivity;
import com.melvebex.csh.adapter2.BaseListAdapter;
import com.melvebex.csh.holder.CouponHolder;
import com.melvebex.csh.model.Coupon;

import java.util.List;

/**
 * 优惠券列表. In pick mode each row shows a check box, ticked for the coupon with checkedId.
 */
public class CouponAdapter extends BaseListAdapter<Coupon> {

    private final int mode;
    private int checkedId;

    public CouponAdapter(Context context, List<Coupon> items, int mode, int checkedId) {
        super(context, items);
        this.mode = mode;
        this.checkedId = checkedId;
    }

    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponHolder holder;
        if (convertView == null) {
            holder = new CouponHolder(context);
            convertView = holder.getItemView();
        } else
            holder = (CouponHolder) convertView.getTag(R.id.tag_holder);

        Coupon item = getItem(position);
        holder.setData(item);
        holder.setCheckVisible(mode == CouponListActivity.MODE_PICK);
        // Matching is by coupon id, so every row with that id is ticked, and no row is ticked when
        // no coupon carries it.
        holder.setChecked(item.getCouponId() == checkedId);
        return convertView;
    }
}
