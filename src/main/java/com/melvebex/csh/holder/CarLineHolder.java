/*
 * Displays one car line row: the line's show name, an optional firm header, a divider whose indent
 * the caller picks and a selected state on the name. The views exist only after createView has
 * inflated item_car_line and bound them.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvebex.csh.R;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.CarLine;
import com.melvebex.csh.util.DensityUtil;

public class CarLineHolder extends BaseHolder<CarLine> {

    @Bind(R.id.tv_firm_name)
    TextView tv_frim;
    @Bind(R.id.tv_line_name)
    TextView tv_line;
    @Bind(R.id.line)
    View mLine;

    public CarLineHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {

        View view = View.inflate(context, R.layout.item_car_line, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(CarLine entity) {

        tv_line.setText(entity.getLineShowName());
    }

    public void setGroupTitle(boolean isVisible, String title) {
        tv_frim.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The header text is set even while hidden, and a null or empty title becomes "".
        tv_frim.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setLineIndent(boolean isIndent) {
        LinearLayout.LayoutParams mLp
                = (LinearLayout.LayoutParams) mLine.getLayoutParams();
        // true gives a left margin of 0, false gives DensityUtil.dip2px(20.0F); the cast needs
        // mLine inside a LinearLayout.
        mLp.setMargins(isIndent ? 0 : DensityUtil.dip2px(20.0F), 0, 0, 0);
        mLine.setLayoutParams(mLp);
    }

    public void setLineSelected(boolean isSelected) {
        tv_line.setSelected(isSelected);
    }
}
