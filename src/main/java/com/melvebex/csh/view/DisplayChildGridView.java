/*
 * GridView that ignores the height limit from its parent and measures tall enough for all of its
 * rows.
 */
package com.melvebex.csh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures tall enough to show all its children, for use inside a scrolling parent.
 */
public class DisplayChildGridView extends GridView {

    public DisplayChildGridView(Context context) {
        super(context);
    }

    public DisplayChildGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size lets GridView measure every row. The shift by 2 keeps the
        // value within the size bits of a MeasureSpec, because the top two bits hold the mode.
        int fullHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, fullHeightSpec);
    }
}
