/*
 * Looks up tv_brand_group, tv_brand_name and line in the row passed to ButterKnife.bind, stores
 * them in a CarBrandHolder's fields and clears them on unbind. Each lookup throws when the id is
 * missing, and the two TextView fields also throw when the view is of another type.
 */
package com.melvebex.csh.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class CarBrandHolder$$ViewBinder<T extends CarBrandHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tv_brand_group = finder.castView((View) finder.findRequiredView(source, R.id.tv_brand_group, "field 'tv_brand_group'"), R.id.tv_brand_group, "field 'tv_brand_group'");
        target.tv_brand_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_brand_name, "field 'tv_brand_name'"), R.id.tv_brand_name, "field 'tv_brand_name'");
        target.mLine = (View) finder.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    public void unbind(T target) {
        target.tv_brand_group = null;
        target.tv_brand_name = null;
        target.mLine = null;
    }
}
