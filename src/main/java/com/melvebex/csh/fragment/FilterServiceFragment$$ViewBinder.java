/*
 * Wires FilterServiceFragment's views from an inflated layout: bind() looks up both list views and
 * the close view by id, and unbind() clears the two list references again.
 */
package com.melvebex.csh.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melvebex.csh.R;

public class FilterServiceFragment$$ViewBinder<T extends FilterServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // each of these views must exist in the inflated tree.
    view = finder.findRequiredView(source, R.id.lv_list1, "field 'mListView1'");
    target.mListView1 = finder.castView(view, R.id.lv_list1, "field 'mListView1'");
    view = finder.findRequiredView(source, R.id.lv_list2, "field 'mListView2'");
    target.mListView2 = finder.castView(view, R.id.lv_list2, "field 'mListView2'");
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onClose'");
    view.setOnClickListener(new FilterServiceCloseListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mListView1 = null;
    target.mListView2 = null;
  }
}
