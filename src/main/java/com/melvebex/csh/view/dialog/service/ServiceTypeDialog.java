/*
 * Shows a bottom-anchored dialog with a single wheel listing the order type names of a list of
 * SupportOrder objects, and reports the chosen order to a listener on OK. The constructor builds
 * the dialog, finds the views, binds the listeners and fills the wheel, in that order.
 * selectedOrder starts as the first order and follows the wheel after that. OK hands it to the
 * listener and closes the dialog.
 */
package com.melvebex.csh.view.dialog.service;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvebex.csh.R;
import com.melvebex.csh.model.SupportOrder;
import com.melvebex.csh.util.Logger;
import com.melvebex.csh.view.wheel.WheelView;
import com.melvebex.csh.view.wheel.widget.WheelChangeListener;
import com.melvebex.csh.view.wheel.widget.adapter.ArrayWheelAdapter;

import java.util.List;

public class ServiceTypeDialog implements View.OnClickListener, WheelChangeListener
{
    private final Activity activity;
    private Dialog dialog;
    private WheelView orderWheel;
    private TextView cancelButton, okButton;
    private View contentView;
    private final List<SupportOrder> orderList;
    private SupportOrder selectedOrder;
    private String[] orderTypeNames;
    private OnServiceTypeSelectedListener listener;

    public ServiceTypeDialog(Activity activity, List<SupportOrder> orders) {
        this.activity = activity;
        this.orderList = orders;
        initDialog();
        initViews();
        bindListeners();
        refreshWheel();
    }

    private void refreshWheel() {
        loadOrderTypeNames();
        orderWheel.setViewAdapter(new ArrayWheelAdapter<String>(activity,
                orderTypeNames));
    }

    private void loadOrderTypeNames() {
        // The list must hold at least one order, since the first one is taken as the default
        // before the wheel is moved.
        selectedOrder = orderList.get(0);
        orderTypeNames = new String[orderList.size()];
        // Names are stored in list order, so a wheel row is also an index into orderList. Each
        // name and its order type are logged as they are read.
        for (int i = 0; i < orderList.size(); i++) {
            orderTypeNames[i] = orderList.get(i).getOrderTypeName();
            Logger.log(orderList.get(i).getOrderTypeName() + ":"
                    + orderList.get(i).getOrderType());
        }
    }

    private void bindListeners() {
        orderWheel.addChangeListener(this);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void initViews() {
        orderWheel = (WheelView) contentView.findViewById(R.id.id_order_type);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        okButton = (TextView) contentView.findViewById(R.id.tv_ok);
        orderWheel.setVisibleItems(7);
    }

    private void initDialog() {
        // The dialog spans the full display width, sits at the bottom of the window and closes on
        // a touch outside it.
        dialog = new Dialog(activity, R.style.mask_dialog);
        dialog.setCanceledOnTouchOutside(true);
        contentView = View.inflate(activity, R.layout.dialog_service_type, null);
        dialog.setContentView(contentView, new RelativeLayout.LayoutParams(activity
                .getWindowManager().getDefaultDisplay().getWidth(),
                RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_out_style);
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        // Only the one wheel registers here, so the wheel argument is not checked, and the current
        // item is read instead of newValue.
        int orderIndex = orderWheel.getCurrentItem();
        selectedOrder = orderList.get(orderIndex);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            if (null != listener) {
                // If the wheel was never moved, the first order is sent.
                listener.onServiceTypeSelected(selectedOrder);
            }
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Does nothing if the dialog is not showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnServiceTypeSelectedListener(
            OnServiceTypeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnServiceTypeSelectedListener {
        public void onServiceTypeSelected(SupportOrder orderType);
    }
}
