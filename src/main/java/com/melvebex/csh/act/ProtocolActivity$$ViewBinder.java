/*
 * Connects ProtocolActivity's web view, progress bar and order button to the layout and attaches
 * click listeners to the order and back views; each id is required, and a missing one stops
 * binding with the quoted description.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class ProtocolActivity$$ViewBinder<T extends ProtocolActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
        target.pb_load = finder.castView(finder.findRequiredView(source, R.id.pb_load, "field 'pb_load'"), R.id.pb_load, "field 'pb_load'");

        View view = finder.findRequiredView(source, R.id.tv_make, "field 'tv_make' and method 'goPlaceOrder'");
        target.tv_make = finder.castView(view, R.id.tv_make, "field 'tv_make'");
        view.setOnClickListener(new ProtocolPlaceOrderClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_back, "method 'back'")).setOnClickListener(new ProtocolBackClickListener(this, target));
    }

    /**
     * Clears the three fields bind set; the back view was bound only for its click.
     */
    @Override
    public void unbind(final T target) {
        target.mWebView = null;
        target.pb_load = null;
        target.tv_make = null;
    }
}
