/*
 * ScrollView that passes each scroll change to a single listener of its own interface, set through
 * setOnScrollChangeListener.
 */
package com.melvebex.csh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to its listener (on every API level).
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollChange(View view, int l, int t, int oldl, int oldt);
    }

    /**
     * Holds at most one listener. Setting a new one replaces the old one, and null stops the
     * callbacks.
     */
    private OnScrollChangeListener scrollChangeListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the scroll position is already updated when the listener
        // is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
