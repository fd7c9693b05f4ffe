/*
 * Binds HomeFragment2's list, set-car text, brand logo and location views from the inflated layout
 * and attaches a click listener to each of the last three; unbind() nulls all four fields.
 */
package com.melvebex.csh.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;
import com.melvebex.csh.view.list.RefreshListView;

public class HomeFragment2$$ViewBinder<T extends HomeFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_list, "field 'mListView'");
    // Each view is cast to its field's type after lookup; the description strings, naming the
    // field and the goSetCar or goLocation method, appear in the error if the id is missing or the
    // type does not match.
    view = finder.findRequiredView(source, R.id.tv_set_car, "field 'tv_set_car' and method 'goSetCar'");
    target.tv_set_car = finder.castView(view, R.id.tv_set_car, "field 'tv_set_car'");
    view.setOnClickListener(new HomeSetCarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_brand_logo, "field 'iv_brand_logo' and method 'goSetCar'");
    target.iv_brand_logo = finder.castView(view, R.id.iv_brand_logo, "field 'iv_brand_logo'");
    view.setOnClickListener(new HomeSetCarAltClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'goLocation'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view.setOnClickListener(new HomeLocationClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.tv_set_car = null;
    target.iv_brand_logo = null;
    target.tv_location = null;
  }
}
