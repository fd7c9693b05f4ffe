/*
 * Renders one car brand as a text row with an optional group header, a divider with settable
 * indent and a selected state on the name. createView inflates item_car_brand and binds the views,
 * and only then can bindData and the setters run.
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
import com.melvebex.csh.model.CarBrand;
import com.melvebex.csh.util.DensityUtil;

public class CarBrandHolder extends BaseHolder<CarBrand> {

    @Bind(R.id.tv_brand_group)
    TextView tv_brand_group;
    @Bind(R.id.tv_brand_name)
    TextView tv_brand_name;
    @Bind(R.id.line)
    View mLine;

    public CarBrandHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {

        View view = View.inflate(context, R.layout.item_car_brand, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(CarBrand entity) {

        tv_brand_name.setText(entity.getBrandName());
    }

    public void setGroupTitle(boolean isVisible, String title) {
        tv_brand_group.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // One TextView is both header and title, so hiding it hides the title too; a null or empty
        // title becomes "".
        tv_brand_group.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setLineIndent(boolean isIndent) {
        LinearLayout.LayoutParams mLp
                = (LinearLayout.LayoutParams) mLine.getLayoutParams();
        // Needs LinearLayout parameters on mLine; true gives a left margin of 0, false gives
        // DensityUtil.dip2px(20.0F), and setLayoutParams applies the change.
        mLp.setMargins(isIndent ? 0 : DensityUtil.dip2px(20.0F), 0, 0, 0);
        mLine.setLayoutParams(mLp);
    }

    public void setNameSelected(boolean isSelected) {
        // Changes only the view's selected state; how that looks depends on the TextView's
        // drawables or colors.
        tv_brand_name.setSelected(isSelected);
    }
}
