/*
 * Fills CarBrandHolder2's tv_group and gv_brands from the bound row as a TextView and a GridView,
 * and nulls both on unbind; bind throws when either id is missing or names a view of another type.
 */
package com.melvebex.csh.holder;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class CarBrandHolder2$$ViewBinder<T extends CarBrandHolder2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tv_group = finder.castView((View) finder.findRequiredView(source, R.id.tv_group, "field 'tv_group'"), R.id.tv_group, "field 'tv_group'");
        target.gv_brands = finder.castView((View) finder.findRequiredView(source, R.id.gv_brands, "field 'gv_brands'"), R.id.gv_brands, "field 'gv_brands'");
    }

    @Override
    public void unbind(T target) {
        target.tv_group = null;
        target.gv_brands = null;
    }
}
