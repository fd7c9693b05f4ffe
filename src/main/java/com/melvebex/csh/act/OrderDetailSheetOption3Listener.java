/*
 * Action sheet item handler that casts OrderDetailActivity's presenter to OrderDetailPresenter and
 * cancels activity.orderId with the fixed value 3, ignoring the clicked index.
 */
package com.melvebex.csh.act;

import com.melvebex.csh.presenter.OrderDetailPresenter;
import com.melvebex.csh.view.dialog.ActionSheetDialog;

class OrderDetailSheetOption3Listener implements ActionSheetDialog.OnItemClickListener {
  final OrderDetailActivity activity;

  OrderDetailSheetOption3Listener(OrderDetailActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onItemClick(int index) {
    ((OrderDetailPresenter) activity.getPresenter()).cancelOrder(activity.orderId, 3);
  }
}
