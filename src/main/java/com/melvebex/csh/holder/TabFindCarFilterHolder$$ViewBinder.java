/*
 * Binds the holder's single tab title view by id, and unbind() clears it again.
 */
package com.melvebex.csh.holder;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class TabFindCarFilterHolder$$ViewBinder<T extends TabFindCarFilterHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_tab_name = finder.castView(finder.findRequiredView(source, R.id.tv_tab_name, "field 'tv_tab_name'"), R.id.tv_tab_name, "field 'tv_tab_name'");
    }

    @Override
    public void unbind(T target) {
        target.tv_tab_name = null;
    }
}
