/*
 * Colors the status bar of one activity on KitKat and later. setTranslucent lets the window draw
 * under the status bar. setStatusBarColor places a colored view, as tall as the status bar, at the
 * top of the decor view, and pushes the content down by the same height. On older versions both
 * calls do nothing.
 */
package com.melvebex.csh.util;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 沉浸式状态栏：透明状态栏下，在状态栏位置放一个着色的view
 */
public class StatusBarHelper {
    private final Activity activity;
    /**
     * Null until the first setStatusBarColor call. Being null means the view and the content
     * padding have not been added yet.
     */
    private View statusBarView;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 4.4以上开启或关闭透明状态栏
     */
    public void setTranslucent(boolean translucent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            if (translucent) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * 状态栏背景色
     */
    public void setStatusBarColor(@ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // Only the first call adds the view and the padding. Later calls only recolor, so views
        // and padding never stack up.
        if (statusBarView == null) {
            statusBarView = new View(activity);
            int height = getStatusBarHeight();
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(statusBarView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            // The first child of android.R.id.content gets top padding equal to the bar height,
            // with its other padding set to 0, so the layout starts below the colored view. The
            // activity's content view must already be set.
            content.getChildAt(0).setPadding(0, height, 0, 0);
        }
        statusBarView.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
    }

    private int getStatusBarHeight() {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the platform has no status_bar_height dimension the id is 0, and the height falls
        // back to 0.
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
