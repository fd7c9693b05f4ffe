/*
 * One cell of the brand grid: createView inflates item_hot_brand and keeps its logo and name
 * views, and bindData fills them from a CarBrand.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvebex.csh.R;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.CarBrand;

/**
 * 品牌网格的一格: 品牌logo和名称
 */
public class ItemHotBrandHolder extends BaseHolder<CarBrand> {

    ImageView iv_brand_logo;
    TextView tv_brand_name;

    public ItemHotBrandHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.item_hot_brand, null);
        iv_brand_logo = (ImageView) view.findViewById(R.id.iv_brand_logo);
        tv_brand_name = (TextView) view.findViewById(R.id.tv_brand_name);
        return view;
    }

    @Override
    protected void bindData(CarBrand entity) {
        // Loads the logo center-cropped with a cross-fade, caching all versions on disk; the
        // default logo shows while loading and when the load fails.
        Glide.with(context)
                .load(entity.getBrandPicUrl())
                .centerCrop().crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_shop_logo)
                .error(R.drawable.default_shop_logo)
                .into(iv_brand_logo);
        tv_brand_name.setText(entity.getBrandName());
    }
}
