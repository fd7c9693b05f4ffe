/*
 * Stores MainActivity's two tab labels, two tab icons and the new-mark icon in its fields. Taps on
 * both tab containers go to onTabChange along with the tapped view, whose id tells the activity
 * which tab was chosen. The containers themselves are not stored, and unbind nulls the five
 * fields.
 */
package com.melvebex.csh.act;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvebex.csh.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tv_home'");
    target.tv_home = finder.castView(view, R.id.tv_home, "field 'tv_home'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tv_user'");
    target.tv_user = finder.castView(view, R.id.tv_user, "field 'tv_user'");
    view = finder.findRequiredView(source, R.id.iv_home, "field 'iv_home'");
    target.iv_home = finder.castView(view, R.id.iv_home, "field 'iv_home'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'iv_user'");
    target.iv_user = finder.castView(view, R.id.iv_user, "field 'iv_user'");
    view = finder.findRequiredView(source, R.id.iv_new_point_my, "field 'iv_new_point_my'");
    target.iv_new_point_my = finder.castView(view, R.id.iv_new_point_my, "field 'iv_new_point_my'");
    // Both listeners pass p0, the clicked container, so that onTabChange can switch on its id.
    view = finder.findRequiredView(source, R.id.tab_home, "method 'onTabChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_user, "method 'onTabChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_home = null;
    target.tv_user = null;
    target.iv_home = null;
    target.iv_user = null;
    target.iv_new_point_my = null;
  }
}
