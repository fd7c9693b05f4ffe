/*
 * Connects PlaceOrderSuccessActivity's one view field and its three click handlers to the layout;
 * each id is required, so a missing view stops binding with the quoted description in the error.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class PlaceOrderSuccessActivity$$ViewBinder<T extends PlaceOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.tv_look_other, "field 'tv_look_other' and method 'lookOtherService'");
        target.tv_look_other = finder.castView(view, R.id.tv_look_other, "field 'tv_look_other'");
        view.setOnClickListener(new PlaceOrderSuccessOtherServiceClickListener(this, target));

        ((View) finder.findRequiredView(source, R.id.tv_look_detail, "method 'lookDetail'")).setOnClickListener(new PlaceOrderSuccessDetailClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_back, "method 'back'")).setOnClickListener(new PlaceOrderSuccessBackClickListener(this, target));
    }

    /**
     * Only tv_look_other is a field; the detail and back views are bound just for clicks.
     */
    @Override
    public void unbind(final T target) {
        target.tv_look_other = null;
    }
}
