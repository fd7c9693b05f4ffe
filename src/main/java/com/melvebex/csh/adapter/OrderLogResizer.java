/*
 * Runnable that OrderLogAdapter posts after binding a row. It copies the row's measured height
 * onto the left column so the timeline spans the whole row, then shows the point image.
 */
package com.melvebex.csh.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.melvebex.csh.holder.OrderLogHolder;

class OrderLogResizer implements Runnable {

    final OrderLogAdapter adapter;
    final OrderLogHolder holder;

    OrderLogResizer(OrderLogAdapter adapter, OrderLogHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Reads the measured height, so it depends on running after the row's measure pass.
        int h = holder.getItemView().getMeasuredHeight();
        ViewGroup.LayoutParams lp = holder.getLeftLayout().getLayoutParams();
        lp.height = h;
        holder.getLeftLayout().setLayoutParams(lp);
        holder.getPointView().setVisibility(View.VISIBLE);
    }
}
