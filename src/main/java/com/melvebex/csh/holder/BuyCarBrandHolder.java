/*
 * Shows one car brand in a list row: a logo loaded by Glide, the brand name, an optional group
 * header and a divider whose indent the caller picks. createView inflates item_buy_car_brand and
 * binds the fields through ButterKnife, so bindData, setGroupTitle and setLineIndent can only run
 * after it.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvebex.csh.R;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.CarBrand;
import com.melvebex.csh.util.DensityUtil;

public class BuyCarBrandHolder extends BaseHolder<CarBrand> {

    @Bind(R.id.fl_brand_group)
    FrameLayout fl_brand_group;
    @Bind(R.id.iv_brand_logo)
    ImageView iv_brand_logo;
    @Bind(R.id.tv_title_name)
    TextView tv_title_name;
    @Bind(R.id.tv_brand_name)
    TextView tv_brand_name;
    @Bind(R.id.line)
    View mLine;

    public BuyCarBrandHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {

        View view = View.inflate(context, R.layout.item_buy_car_brand, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void bindData(CarBrand entity) {

        // The default shop logo shows while the image loads and stays if the load fails;
        // centerCrop fills the ImageView and crops the overflow.
        Glide.with(context)
                .load(entity.getBrandPicUrl())
                .centerCrop().crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_shop_logo)
                .error(R.drawable.default_shop_logo)
                .into(iv_brand_logo);

        tv_brand_name.setText(entity.getBrandName());
    }

    public void setGroupTitle(boolean isVisible, String title) {
        fl_brand_group.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // TextUtils.isEmpty is true for null as well as "", so a null title shows as blank text.
        tv_title_name.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setLineIndent(boolean isIndent) {
        // The cast requires mLine to carry RelativeLayout parameters from its parent in
        // item_buy_car_brand; any other kind throws ClassCastException.
        RelativeLayout.LayoutParams mLp
                = (RelativeLayout.LayoutParams) mLine.getLayoutParams();
        // true gives a left margin of 0 and false gives DensityUtil.dip2px(55.0F); top, right and
        // bottom are set to 0 in both cases.
        mLp.setMargins(isIndent ? 0 : DensityUtil.dip2px(55.0F), 0, 0, 0);
        // Handing the params back through setLayoutParams makes the view lay out again; editing
        // them in place alone does not.
        mLine.setLayoutParams(mLp);
    }
}
