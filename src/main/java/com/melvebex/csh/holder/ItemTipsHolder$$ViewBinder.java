/*
 * Binds an ItemTipsHolder's image and three text views from its layout by id and clears them again
 * in unbind. A missing id or wrong view type aborts bind() with an error naming the field.
 */
package com.melvebex.csh.holder;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class ItemTipsHolder$$ViewBinder<T extends ItemTipsHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.iv_img = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'"), R.id.iv_img, "field 'iv_img'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_msg = finder.castView(finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'"), R.id.tv_msg, "field 'tv_msg'");
        target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    }

    /**
     * Sets to null exactly the four fields that bind() assigns.
     */
    @Override
    public void unbind(T target) {
        target.iv_img = null;
        target.tv_title = null;
        target.tv_msg = null;
        target.tv_time = null;
    }
}
