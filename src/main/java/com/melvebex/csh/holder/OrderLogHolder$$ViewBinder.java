/*
 * Binds the views of an OrderLogHolder's timeline row: the point icon, title, time, the left
 * layout and four line views. A missing id or wrong view type stops bind() with an error naming
 * the field. unbind() sets all eight fields back to null.
 */
package com.melvebex.csh.holder;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class OrderLogHolder$$ViewBinder<T extends OrderLogHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The field lin1 takes the view with id line1, and lin2 takes line2. These fields are
        // plain View, so no cast is needed.
        target.lin1 = finder.findRequiredView(source, R.id.line1, "field 'lin1'");
        target.lin2 = finder.findRequiredView(source, R.id.line2, "field 'lin2'");
        target.iv_point = finder.castView(finder.findRequiredView(source, R.id.iv_point, "field 'iv_point'"), R.id.iv_point, "field 'iv_point'");
        // line_top and line_bottom are also stored as plain View, so any widget type under these
        // ids is accepted.
        target.line_top = finder.findRequiredView(source, R.id.line_top, "field 'line_top'");
        target.line_bottom = finder.findRequiredView(source, R.id.line_bottom, "field 'line_bottom'");
        target.tv_log_title = finder.castView(finder.findRequiredView(source, R.id.tv_log_title, "field 'tv_log_title'"), R.id.tv_log_title, "field 'tv_log_title'");
        target.tv_log_time = finder.castView(finder.findRequiredView(source, R.id.tv_log_time, "field 'tv_log_time'"), R.id.tv_log_time, "field 'tv_log_time'");
        target.rl_left = finder.castView(finder.findRequiredView(source, R.id.rl_left, "field 'rl_left'"), R.id.rl_left, "field 'rl_left'");
    }

    /**
     * It must clear every field that bind() assigns, or the holder keeps those views alive after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.lin1 = null;
        target.lin2 = null;
        target.iv_point = null;
        target.line_top = null;
        target.line_bottom = null;
        target.tv_log_title = null;
        target.tv_log_time = null;
        target.rl_left = null;
    }
}
