/*
 * Connects PlaceOrderActivity's view fields and click handlers to its layout: bind finds each view
 * by id from the source, casts it into the target's field and attaches click listeners, and unbind
 * clears the same ten fields. Each lookup is required, so a missing id stops binding with an error
 * carrying the quoted description. bind has to run after the layout holding these ids is attached.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class PlaceOrderActivity$$ViewBinder<T extends PlaceOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // rl_service_type and tv_commit are both stored and clicked, so the one found view serves
        // the field and the listener instead of being looked up twice.
        view = finder.findRequiredView(source, R.id.rl_service_type, "field 'rl_service_type' and method 'makeServiceType'");
        target.rl_service_type = finder.castView(view, R.id.rl_service_type, "field 'rl_service_type'");
        view.setOnClickListener(new PlaceOrderServiceTypeClickListener(this, target));

        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onCommit'");
        target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
        view.setOnClickListener(new PlaceOrderCommitClickListener(this, target));

        // Input fields and display labels get no listener; the activity reads or writes them
        // directly.
        target.et_name = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
        target.et_tel = finder.castView(finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'"), R.id.et_tel, "field 'et_tel'");
        target.et_address = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'et_address'"), R.id.et_address, "field 'et_address'");
        target.rg_sex = finder.castView(finder.findRequiredView(source, R.id.rg_sex, "field 'rg_sex'"), R.id.rg_sex, "field 'rg_sex'");

        target.tv_make_date = finder.castView(finder.findRequiredView(source, R.id.tv_make_date, "field 'tv_make_date'"), R.id.tv_make_date, "field 'tv_make_date'");
        target.tv_car_mode = finder.castView(finder.findRequiredView(source, R.id.tv_car_mode, "field 'tv_car_mode'"), R.id.tv_car_mode, "field 'tv_car_mode'");
        target.tv_address = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
        target.tv_service_type = finder.castView(finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'"), R.id.tv_service_type, "field 'tv_service_type'");
        ((View) finder.findRequiredView(source, R.id.tv_back, "method 'back'")).setOnClickListener(new PlaceOrderBackClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.rl_make_date, "method 'makeDate'")).setOnClickListener(new PlaceOrderDateClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.rl_make_city, "method 'makeCity'")).setOnClickListener(new PlaceOrderCityClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.rl_car_mode, "method 'openSetCarMode'")).setOnClickListener(new PlaceOrderCarModeClickListener(this, target));
    }

    /**
     * Nulls exactly the fields bind assigned; the listeners stay on their views, and the ids bound
     * only for clicks have no field to clear.
     */
    @Override
    public void unbind(final T target) {
        target.rl_service_type = null;
        target.tv_commit = null;

        target.et_name = null;
        target.et_tel = null;
        target.et_address = null;
        target.rg_sex = null;

        target.tv_make_date = null;
        target.tv_car_mode = null;
        target.tv_address = null;
        target.tv_service_type = null;
    }
}
