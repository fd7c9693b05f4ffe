/*
 * Draws LETTERS as equal rows filling its height and maps the touch y to a row. touchedIndex is
 * shared between drawing and touch handling: it is the highlighted row while a finger is down, and
 * -1 otherwise. The listener and the linked TextView are told only when the row under the finger
 * changes.
 */
package com.melvebex.csh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melvebex.csh.R;

/**
 * Vertical letter index ("Top", A-Z, "#"). Touching or dragging over it reports the letter under
 * the finger each time it changes and shows that letter in the linked TextView until release.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"Top", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener letterListener;
    private TextView letterView;
    /**
     * -1 matches no row in onDraw, so nothing is highlighted.
     */
    private int touchedIndex = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.letterListener = listener;
    }

    public void setTextView(TextView textView) {
        this.letterView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each of the 28 entries gets an equal share of the height.
        float rowHeight = (float) getHeight() / LETTERS.length;
        // The text size is the smaller of 70% of a row and 45% of the width. For example, a bar
        // 560 px tall and 40 px wide has 20 px rows, so the text size is min(14, 18) = 14 px.
        paint.setTextSize(Math.min(rowHeight * 0.7f, getWidth() * 0.45f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getResources().getColor(i == touchedIndex ? R.color.theme_blue : R.color.text_gray));
            // Each baseline sits a quarter row above the bottom of its row, so with 20 px rows,
            // row 0 draws at y = 15.
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * (i + 1) - rowHeight * 0.25f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Y becomes a row through its fraction of the height. At y = 100 in a 560 px view, 100 /
        // 560 × 28 = 5, which is "E".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamping keeps a finger dragged above or below the view on the first or last row,
        // instead of indexing outside the array.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Moves within the same row report nothing, so the listener hears each letter once
                // each time the finger enters it.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (letterListener != null) {
                        letterListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (letterView != null) {
                        letterView.setText(LETTERS[index]);
                        letterView.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                break;
            // Up, cancel and any other action end the touch, clearing the highlight and hiding the
            // floating letter.
            default:
                touchedIndex = -1;
                if (letterView != null) {
                    letterView.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Returning true for every event, including the down, keeps the rest of the gesture coming
        // to this view.
        return true;
    }
}
