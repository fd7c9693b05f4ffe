/*
 * Puts the views of an inflated brand row into the five view fields of a BuyCarBrandHolder and
 * clears them again. ButterKnife.bind in the holder's createView finds this binder by the holder's
 * class name plus $$ViewBinder and calls bind; unbind undoes it.
 */
package com.melvebex.csh.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class BuyCarBrandHolder$$ViewBinder<T extends BuyCarBrandHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the row has no view with this id, and castView throws if that
        // view is not of the field's type, so a layout that drops or retypes a view fails here,
        // with the quoted field name in the error.
        target.fl_brand_group = finder.castView((View) finder.findRequiredView(source, R.id.fl_brand_group, "field 'fl_brand_group'"), R.id.fl_brand_group, "field 'fl_brand_group'");
        target.iv_brand_logo = finder.castView((View) finder.findRequiredView(source, R.id.iv_brand_logo, "field 'iv_brand_logo'"), R.id.iv_brand_logo, "field 'iv_brand_logo'");
        target.tv_title_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name'"), R.id.tv_title_name, "field 'tv_title_name'");
        target.tv_brand_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_brand_name, "field 'tv_brand_name'"), R.id.tv_brand_name, "field 'tv_brand_name'");
        // mLine is a plain View, so it needs no castView step.
        target.mLine = (View) finder.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the holder's references to the row's views.
        target.fl_brand_group = null;
        target.iv_brand_logo = null;
        target.tv_title_name = null;
        target.tv_brand_name = null;
        target.mLine = null;
    }
}
