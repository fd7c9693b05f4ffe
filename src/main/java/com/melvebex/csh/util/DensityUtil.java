/*
 * Static helpers that all work through the application context from CSHApplication.getInstance():
 * dp-to-pixel conversion, screen size, a view's natural height, hiding the soft keyboard, short
 * toasts and a phone-number check. Nothing is cached, so each call reads the current display
 * metrics.
 */
package com.melvebex.csh.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.melvebex.csh.CSHApplication;

/**
 * 尺寸换算、屏幕尺寸及其他与应用Context相关的小工具
 */
public class DensityUtil {

    public static Context getContext() {
        return CSHApplication.getInstance();
    }

    /**
     * dp转px
     */
    public static int dip2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 3 dp
        // at density 1.5 is 4.5, which becomes 5 rather than 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 不限高度测量后的view高度
     */
    public static int getViewHeight(View view) {
        // An UNSPECIFIED spec puts no limit on the view, so it measures to the full size its
        // content wants, even before it has been laid out.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    /**
     * 软键盘打开时将其关闭
     */
    public static void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard rather than only closing it, so it is called only
        // while the manager reports itself active.
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isValidPhone(String phone) {
        // matches() must fit the whole string, so anything longer or shorter than 11 characters
        // fails. A null phone throws NullPointerException.
        return phone.matches("1\\d{10}");
    }
}
