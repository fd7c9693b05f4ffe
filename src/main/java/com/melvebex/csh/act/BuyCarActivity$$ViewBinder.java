/*
 * Binds BuyCarActivity's three FrameLayout fields to their required views by id and sends
 * debounced tv_back clicks to back. unbind nulls the same three fields so the activity drops its
 * view references.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvebex.csh.R;

public class BuyCarActivity$$ViewBinder<T extends BuyCarActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the source. castView then assigns the
        // found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.fl_hot_brand, "field 'fl_hot_brand'");
        target.fl_hot_brand = finder.castView(view, R.id.fl_hot_brand, "field 'fl_hot_brand'");
        view = finder.findRequiredView(source, R.id.fl_loop, "field 'fl_loop'");
        target.fl_loop = finder.castView(view, R.id.fl_loop, "field 'fl_loop'");
        view = finder.findRequiredView(source, R.id.fl_find_car, "field 'fl_find_car'");
        target.fl_find_car = finder.castView(view, R.id.fl_find_car, "field 'fl_find_car'");
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.fl_hot_brand = null;
        target.fl_loop = null;
        target.fl_find_car = null;
    }
}
