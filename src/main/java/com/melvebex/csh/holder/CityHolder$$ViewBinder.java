/*
 * Binds tv_city_group, tv_city_name and line from the row into a CityHolder's fields and clears
 * them on unbind. Each lookup throws if the id is absent, and the TextView fields also throw when
 * the found view is not a TextView, naming the field in the message.
 */
package com.melvebex.csh.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class CityHolder$$ViewBinder<T extends CityHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tv_city_group = finder.castView((View) finder.findRequiredView(source, R.id.tv_city_group, "field 'tv_city_group'"), R.id.tv_city_group, "field 'tv_city_group'");
        target.tv_city_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_city_name, "field 'tv_city_name'"), R.id.tv_city_name, "field 'tv_city_name'");
        target.mLine = (View) finder.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    public void unbind(T target) {
        target.tv_city_group = null;
        target.tv_city_name = null;
        target.mLine = null;
    }
}
