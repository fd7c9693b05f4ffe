/*
 * Binds BuyCarBrandActivity's side bar, list and alert text to required views by id and sends
 * debounced tv_back clicks to back. unbind nulls those three fields.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvebex.csh.R;

public class BuyCarBrandActivity$$ViewBinder<T extends BuyCarBrandActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the failure message when the id is not found
        // in the source.
        view = finder.findRequiredView(source, R.id.bar_side, "field 'mSidebar'");
        target.mSidebar = finder.castView(view, R.id.bar_side, "field 'mSidebar'");
        view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.tv_alert, "field 'tv_alert'");
        target.tv_alert = finder.castView(view, R.id.tv_alert, "field 'tv_alert'");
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
        target.mSidebar = null;
        target.mListView = null;
        target.tv_alert = null;
    }
}
