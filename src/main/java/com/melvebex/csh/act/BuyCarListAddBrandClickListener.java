/*
 * Plain click listener, with no debouncing, that opens BuyCarBrandActivity for a result and then
 * closes the list's filter panel if it is showing.
 */
package com.melvebex.csh.act;

import android.content.Intent;
import android.view.View;

class BuyCarListAddBrandClickListener implements View.OnClickListener {
  final BuyCarListActivity activity;

  BuyCarListAddBrandClickListener(BuyCarListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // The picked brand comes back through the activity's onActivityResult under REQUEST_CODE.
    activity.startActivityForResult(new Intent(activity, BuyCarBrandActivity.class),
        BuyCarListActivity.REQUEST_CODE);
    // The filter state is reset only while its fragment is visible: the selected holder is
    // unmarked, then the fragment is hidden.
    if (activity.filterFragment.isVisible()) {
      activity.selectedHolder.setSelected(false);
      activity.hideFilterFragment();
    }
  }
}
