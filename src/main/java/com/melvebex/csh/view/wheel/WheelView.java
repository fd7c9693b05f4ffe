/*
 * Draws items from an ArrayWheelAdapter around currentItem. The current item sits in the middle
 * row between two divider lines, with visibleItems / 2 rows above and below it and one extra row
 * on each side that comes into view while dragging. Touch handling moves dragOffset with the
 * finger and turns each full item height of offset into one step through setCurrentItem, which
 * also notifies the listeners. dragOffset returns to 0 whenever a gesture ends or the adapter
 * changes.
 */
package com.melvebex.csh.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.melvebex.csh.R;
import com.melvebex.csh.view.wheel.widget.WheelChangeListener;
import com.melvebex.csh.view.wheel.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker showing a few items with the current one in the middle, highlighted. Dragging
 * moves the selection one item per row height; tapping a row selects it. Every change of the
 * current item, including setCurrentItem, is reported to the change listeners.
 */
public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int ITEM_HEIGHT_DP = 40;
    private static final int TEXT_SIZE_SP = 16;

    private ArrayWheelAdapter<?> adapter;
    private final List<WheelChangeListener> changeListeners = new ArrayList<WheelChangeListener>();
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int currentItem;
    /**
     * Row height in pixels from 40 dp, e.g. 80 px at density 2. It is also the drag distance for
     * one step.
     */
    private final int itemHeight;
    /**
     * A quarter of the row height, e.g. 20 px for 80 px rows. A gesture that ends closer than this
     * to where it began is a tap.
     */
    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Drag distance not yet turned into item steps; positive when the items were pulled down.
     */
    private float dragOffset;
    /**
     * lastY is the previous event's y, used for incremental moves; downY is where the gesture
     * began, used for the tap test.
     */
    private float lastY, downY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                getResources().getDisplayMetrics());
        touchSlop = itemHeight / 4;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(getResources().getColor(R.color.line_d7d7d7));
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // The measured height depends on the row count, hence requestLayout.
        requestLayout();
    }

    /**
     * Replaces the items; the current index is kept, as callers reset it with setCurrentItem.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Clears any offset left over from dragging the old items.
        dragOffset = 0;
        invalidate();
    }

    public void addChangeListener(WheelChangeListener listener) {
        changeListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Indexes outside the adapter's items are ignored.
     */
    public void setCurrentItem(int index) {
        // Without an adapter, out of range, or equal to the current index, nothing happens, so
        // listeners hear only real changes.
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidate();
        // Listeners run in the order they were added, after the new index is stored, so
        // getCurrentItem() inside a listener already returns the new value.
        for (WheelChangeListener listener : changeListeners) {
            listener.onWheelChanged(this, old, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for visibleItems rows, e.g. 5 × 80 px = 400 px, and resolveSize fits
        // that to the parent's spec. The width takes the size the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerRow = visibleItems / 2;
        // The center row is centered vertically. With a 400 px height and 80 px rows it spans 160
        // to 240.
        float centerTop = (getHeight() - itemHeight) / 2f;
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
        if (adapter == null) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so this baseline puts the middle of the glyphs at the middle of the
        // row.
        float baseline = (itemHeight - fm.ascent - fm.descent) / 2f;
        // One row beyond each edge is drawn so the next item slides in while dragging. With 5
        // visible rows the loop runs from -3 to 3.
        for (int row = -centerRow - 1; row <= centerRow + 1; row++) {
            int index = currentItem + row;
            // Rows before the first item or after the last item stay empty.
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            textPaint.setColor(getResources().getColor(row == 0 ? R.color.theme_blue : R.color.text_gray));
            // Every row shifts by the same dragOffset, so the text follows the finger.
            float top = centerTop + row * itemHeight + dragOffset;
            canvas.drawText(adapter.getItemText(index), getWidth() / 2f, top + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            // With no items the wheel declines the down, so the gesture goes elsewhere.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Each full row height dragged down steps back one item. With 80 px rows, a 170 px
                // pull moves back two items and leaves 10 px of offset. Stepping stops at item 0.
                while (dragOffset >= itemHeight && currentItem > 0) {
                    dragOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                // Likewise, each full row height dragged up steps forward one item, stopping at
                // the last item.
                while (dragOffset <= -itemHeight && currentItem < adapter.getItemsCount() - 1) {
                    dragOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                // No items beyond either end: the drag stops there.
                if ((currentItem == 0 && dragOffset > 0)
                        || (currentItem == adapter.getItemsCount() - 1 && dragOffset < 0)) {
                    dragOffset = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The tap test measures from the down position, so a drag that returns to its
                // starting point also counts as a tap.
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap selects the row under the finger.
                    float centerTop = (getHeight() - itemHeight) / 2f;
                    // floor gives the row relative to the center row: a tap 50 px above the center
                    // row's top gives floor(-50 / 80) = -1, which selects the previous item. The
                    // result is clamped to the items.
                    int row = (int) Math.floor((event.getY() - centerTop) / itemHeight);
                    int target = Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + row));
                    setCurrentItem(target);
                } else if (dragOffset > itemHeight / 2f) {
                    setCurrentItem(currentItem - 1);
                } else if (dragOffset < -itemHeight / 2f) {
                    setCurrentItem(currentItem + 1);
                }
                dragOffset = 0;
                invalidate();
                break;
            default:
                // Cancel and any other action drop the leftover offset without changing the
                // selection.
                dragOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
