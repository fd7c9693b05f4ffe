/*
 * The header row of a pull-to-refresh list: an arrow, a progress bar and a hint text inside a
 * layout whose height the owner sets as the user pulls. setState switches between normal, release
 * and refreshing. It rotates the arrow when moving between normal and release, and swaps the arrow
 * for the progress bar while refreshing. The previous state is kept so that each transition can
 * choose its animation.
 */
package com.melvebex.csh.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvebex.csh.R;

/**
 * 可刷新列表的头部页面子类
 */
public class RefreshHeaderView extends LinearLayout {

    private final int rotateDuration = 180;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;

    private LinearLayout contentLayout;
    private ImageView arrowView;
    private ProgressBar progressBar;
    private TextView hintText;

    private int state = STATE_NORMAL;
    private Animation rotateUp;
    private Animation rotateDown;
    private boolean stateLocked;

    public RefreshHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The content starts at height 0, and bottom gravity keeps it pinned to the lower edge as
        // setVisibleHeight grows it.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        this.contentLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.refresh_header, null);
        addView(contentLayout, layoutParams);
        setGravity(Gravity.BOTTOM);
        arrowView = (ImageView) findViewById(R.id.header_arrow);
        hintText = (TextView) findViewById(R.id.header_hint_text);
        progressBar = (ProgressBar) findViewById(R.id.header_progressbar);

        // Both rotations turn around the arrow's centre over 180 ms. setFillAfter keeps the arrow
        // at its end angle, so after rotateUp it stays flipped until rotateDown or clearAnimation.
        rotateUp = new RotateAnimation(0, -180,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateUp.setDuration(rotateDuration);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateDown.setDuration(rotateDuration);
        rotateDown.setFillAfter(true);
    }

    public void setState(int state) {
        if (state == this.state && stateLocked) {
            stateLocked = true;
            return;
        }
        if (state == STATE_REFRESHING) {
            arrowView.clearAnimation();
            arrowView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        // The cases compare against this.state, the previous state, so the switch must run before
        // the assignment at the end.
        switch (state) {
            case STATE_NORMAL:
                // Going from release back to normal turns the arrow down again. Coming from
                // refreshing, the arrow's animation is cleared and the arrow simply shows again.
                if (this.state == STATE_RELEASE) {
                    arrowView.startAnimation(rotateDown);
                }
                if (this.state == STATE_REFRESHING) {
                    arrowView.clearAnimation();
                }
                hintText.setText(R.string.refresh_header_down);
                break;
            case STATE_RELEASE:
                // Repeated release calls while already in release change nothing, so the arrow is
                // not re-animated on each move event.
                if (this.state != STATE_RELEASE) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateUp);
                    hintText.setText(R.string.refresh_header_top);
                }
                break;
            case STATE_REFRESHING:
                hintText.setText(R.string.refresh_header_loading);
                break;
            default:
                break;
        }
        this.state = state;
    }

    public void setVisibleHeight(int height) {
        // Negative heights, such as a shrink larger than the current height, are clamped to 0.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) contentLayout.getLayoutParams();
        lp.height = height;
        contentLayout.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        // Returns the laid-out height, which reflects setVisibleHeight only after the next layout
        // pass.
        return contentLayout.getHeight();
    }
}
