/*
 * Binds ShopDetailServiceHolder's group title and project grid by id. bind() stops with an error
 * naming the field if either is missing or has the wrong type, and unbind() clears both.
 */
package com.melvebex.csh.holder;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class ShopDetailServiceHolder$$ViewBinder<T extends ShopDetailServiceHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_project_group = finder.castView(finder.findRequiredView(source, R.id.tv_project_group, "field 'tv_project_group'"), R.id.tv_project_group, "field 'tv_project_group'");
        target.gv_project = finder.castView(finder.findRequiredView(source, R.id.gv_project, "field 'gv_project'"), R.id.gv_project, "field 'gv_project'");
    }

    /**
     * Clears the two fields that bind() sets, so the holder no longer refers to the views.
     */
    @Override
    public void unbind(T target) {
        target.tv_project_group = null;
        target.gv_project = null;
    }
}
