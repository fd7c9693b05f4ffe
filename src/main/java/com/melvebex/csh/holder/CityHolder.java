/*
 * Shows one city name in a list row with an optional group header and an adjustable divider
 * indent. createView inflates item_city and binds the three views; bindData and the setters need
 * it to have run first.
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
import com.melvebex.csh.model.City;
import com.melvebex.csh.util.DensityUtil;

public class CityHolder extends BaseHolder<City> {

    @Bind(R.id.tv_city_group)
    TextView tv_city_group;
    @Bind(R.id.tv_city_name)
    TextView tv_city_name;
    @Bind(R.id.line)
    View mLine;

    public CityHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {

        View view = View.inflate(context, R.layout.item_city, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(City city) {

        tv_city_name.setText(city.getCityName());
    }

    public void setGroupTitle(boolean isVisible, String title) {
        tv_city_group.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // tv_city_group is header and title in one, and a null or empty title becomes "".
        tv_city_group.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setLineIndent(boolean isIndent) {
        LinearLayout.LayoutParams mLp
                = (LinearLayout.LayoutParams) mLine.getLayoutParams();
        // isIndent true means a left margin of 0, false means DensityUtil.dip2px(20.0F); the other
        // three margins are reset to 0.
        mLp.setMargins(isIndent ? 0 : DensityUtil.dip2px(20.0F), 0, 0, 0);
        mLine.setLayoutParams(mLp);
    }
}
