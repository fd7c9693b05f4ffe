/*
 * Builder around a Dialog. build() inflates the sheet, creates the dialog and looks up the title
 * and item container. Every other method uses those, so calling one before build() throws
 * NullPointerException. Each addSheetItem inflates one item and appends it. The item's index is
 * the number of items added before it, fixed at that moment. The cancel button and every item
 * close the sheet.
 */
package com.melvebex.csh.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvebex.csh.R;

/**
 * Bottom sheet with an optional title, a list of items and a cancel button. Call build() first.
 * Tapping an item closes the sheet and calls the item's listener with the item's index (from 0).
 */
public class ActionSheetDialog {

    /**
     * Only blue is defined. Its color resource is resolved when an item is added.
     */
    public enum SheetItemColor {
        Blue(R.color.theme_blue);

        /**
         * Color resource id, resolved through the context's resources in addSheetItem.
         */
        private final int colorId;

        SheetItemColor(int colorId) {
            this.colorId = colorId;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private LinearLayout itemsLayout;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog build() {
        View view = View.inflate(context, R.layout.dialog_action_sheet, null);
        titleView = (TextView) view.findViewById(R.id.tv_sheet_title);
        itemsLayout = (LinearLayout) view.findViewById(R.id.ll_sheet_items);
        dialog = new Dialog(context, R.style.mask_dialog);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_sheet_cancel).setOnClickListener(new CancelClickListener());
        Window window = dialog.getWindow();
        // Bottom gravity with full width and content height pins the sheet across the bottom of
        // the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.bottom_out_style);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        titleView.setText(title);
        // The title becomes visible only once a title is set.
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        // Dialog.setCancelable(false) also keeps the back key from closing the sheet.
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnItemClickListener listener) {
        TextView item = (TextView) View.inflate(context, R.layout.item_action_sheet, null);
        item.setText(text);
        item.setTextColor(context.getResources().getColor(color.colorId));
        // The index is taken before addView, so the first item gets 0, the second 1, and so on.
        item.setOnClickListener(new ItemClickListener(itemsLayout.getChildCount(), listener));
        itemsLayout.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private class ItemClickListener implements View.OnClickListener {
        private final int index;
        private final OnItemClickListener listener;

        ItemClickListener(int index, OnItemClickListener listener) {
            this.index = index;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // The sheet closes before the listener runs. A null listener throws here, after the
            // sheet has already closed.
            dialog.dismiss();
            listener.onItemClick(index);
        }
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
