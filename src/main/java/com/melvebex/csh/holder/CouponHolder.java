/*
 * Renders one coupon row: a name and usage text built from the coupon's type, the last four
 * characters of its phone, its end date, its amount and an optional check box. bindData turns the
 * numeric type into a label through getTypeName and fills each localized format string from
 * R.string. The check box's visibility and checked state come from separate setter calls.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvebex.csh.R;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.Coupon;
import com.melvebex.csh.util.DateUtil;

public class CouponHolder extends BaseHolder<Coupon> {
    @Bind(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    @Bind(R.id.tv_coupon_des)
    TextView tv_coupon_des;
    @Bind(R.id.tv_coupon_phone)
    TextView tv_coupon_phone;
    @Bind(R.id.tv_coupon_time)
    TextView tv_coupon_time;
    @Bind(R.id.tv_amount)
    TextView tv_amount;
    @Bind(R.id.cb_check)
    CheckBox cb_check;

    public CouponHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.item_coupon, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void bindData(Coupon entity) {

        // The same label fills both the name and the description formats, so both lines change
        // with the type.
        String typeName = getTypeName(entity.getType());

        String name = String.format(
                context.getString(R.string.coupon_place_code),
                typeName);

        String des = String.format(
                context.getString(R.string.use_place_code),
                typeName);

        tv_coupon_name.setText(name);
        tv_coupon_des.setText(des);

        // Takes the last four characters, so an 11-character phone shows its final 4; a null phone
        // throws NullPointerException, and one shorter than four throws
        // StringIndexOutOfBoundsException.
        tv_coupon_phone.setText(String.format(
                context.getString(R.string.coupon_phone),
                entity.getPhone().substring(entity.getPhone().length() - 4)));

        tv_coupon_time.setText(String.format(
                context.getString(R.string.coupon_time),
                DateUtil.formatDate(entity.getEndTime())));

        // If the amount has a fraction, the (int) cast drops it, so 9.9 shows as "9".
        tv_amount.setText(String.valueOf((int) entity.getAmount()));
    }

    /**
     * Maps codes 1, 5, 6, 7, 8, 9, 11, 12 and 13 to their own string resources; any other code,
     * such as 2, 3, 4 or 10, gives the unknown string.
     */
    private String getTypeName(int type) {
        String result;
        switch (type) {

            case 1: {

                result = context.getString(R.string.type_place_code);
                break;
            }
            case 5: {

                result = context.getString(R.string.type_keep_up);
                break;
            }
            case 7: {

                result = context.getString(R.string.type_refit);
                break;
            }
            case 6: {

                result = context.getString(R.string.type_beautify);
                break;
            }
            case 12: {

                result = context.getString(R.string.type_scratch);
                break;
            }
            case 11: {

                result = context.getString(R.string.type_maintin);
                break;
            }
            case 13: {

                result = context.getString(R.string.type_tyre);
                break;
            }
            case 9: {

                result = context.getString(R.string.type_resuce);
                break;
            }
            case 8: {

                result = context.getString(R.string.type_insurance);
                break;
            }
            default: {

                result = context.getString(R.string.unknown);
                break;
            }
        }

        return result;
    }

    public void setCheckVisible(boolean isVisible) {
        // GONE takes the check box out of the layout, so the row keeps no space for it.
        cb_check.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setChecked(boolean isChecked) {
        cb_check.setChecked(isChecked);
    }
}
