/*
 * Binds the six views of a coupon row, five TextViews and the cb_check CheckBox, into
 * CouponHolder's fields, and clears all six on unbind. ButterKnife.bind in createView reaches this
 * class through the holder's class name.
 */
package com.melvebex.csh.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class CouponHolder$$ViewBinder<T extends CouponHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each line throws when the row lacks the id or holds a view of another type, with the
        // quoted field name in the error, so the layout and the fields must match.
        target.tv_coupon_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tv_coupon_name'"), R.id.tv_coupon_name, "field 'tv_coupon_name'");
        target.tv_coupon_des = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_des, "field 'tv_coupon_des'"), R.id.tv_coupon_des, "field 'tv_coupon_des'");
        target.tv_coupon_phone = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_phone, "field 'tv_coupon_phone'"), R.id.tv_coupon_phone, "field 'tv_coupon_phone'");
        target.tv_coupon_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_time, "field 'tv_coupon_time'"), R.id.tv_coupon_time, "field 'tv_coupon_time'");
        target.tv_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'"), R.id.tv_amount, "field 'tv_amount'");
        target.cb_check = finder.castView((View) finder.findRequiredView(source, R.id.cb_check, "field 'cb_check'"), R.id.cb_check, "field 'cb_check'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.tv_coupon_name = null;
        target.tv_coupon_des = null;
        target.tv_coupon_phone = null;
        target.tv_coupon_time = null;
        target.tv_amount = null;
        target.cb_check = null;
    }
}
