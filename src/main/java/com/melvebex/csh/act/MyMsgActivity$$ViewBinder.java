/*
 * Wires the message screen's views to MyMsgActivity. bind looks up each required view in source,
 * casts it into the matching target field, and attaches click listeners to the mark-all-read and
 * back views. unbind clears the four stored fields again.
 */
package com.melvebex.csh.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class MyMsgActivity$$ViewBinder<T extends MyMsgActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.pb_load, "field 'pb_load'");
        target.pb_load = finder.castView(view, R.id.pb_load, "field 'pb_load'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_all_read, "field 'tv_all_read' and method 'onAllReadClick'");
        target.tv_all_read = finder.castView(view, R.id.tv_all_read, "field 'tv_all_read'");
        view.setOnClickListener(new MyMsgAllReadClickListener(this,target));
        // tv_back gets only a click listener and no field, which is why unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new MyMsgBackClickListener(this,target));
    }

    /**
     * Only the fields are reset; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.mWebView = null;
        target.pb_load = null;
        target.tv_title = null;
        target.tv_all_read = null;
    }
}
