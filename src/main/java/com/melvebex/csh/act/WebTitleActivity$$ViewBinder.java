/*
 * ButterKnife binder for WebTitleActivity. bind looks up each required view in the source and
 * casts it into the matching package-visible field of the target, then attaches the back and
 * close-banner click listeners. unbind clears the fields. bind needs the layout to be in place
 * already, because findRequiredView fails on an id it cannot find.
 */
package com.melvebex.csh.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class WebTitleActivity$$ViewBinder<T extends WebTitleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_load, "field 'pb_load'");
    target.pb_load = finder.castView(view, R.id.pb_load, "field 'pb_load'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_third, "field 'rl_third'");
    target.rl_third = finder.castView(view, R.id.rl_third, "field 'rl_third'");
    view = finder.findRequiredView(source, R.id.iv_third_icon, "field 'iv_third_icon'");
    target.iv_third_icon = finder.castView(view, R.id.iv_third_icon, "field 'iv_third_icon'");
    view = finder.findRequiredView(source, R.id.tv_third, "field 'tv_third'");
    target.tv_third = finder.castView(view, R.id.tv_third, "field 'tv_third'");
    view = finder.findRequiredView(source, R.id.tv_down_time, "field 'tv_down_time'");
    target.tv_down_time = finder.castView(view, R.id.tv_down_time, "field 'tv_down_time'");
    // Both listeners receive this binder and the target. The quoted strings only name the field or
    // method in the error raised when a view is missing.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new WebTitleBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_go, "method 'onCloseThird'");
    view.setOnClickListener(new WebTitleCloseClickListener(this, target));
  }

  /**
   * Only the seven view fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.pb_load = null;
    target.tv_title = null;
    target.rl_third = null;
    target.iv_third_icon = null;
    target.tv_third = null;
    target.tv_down_time = null;
  }
}
