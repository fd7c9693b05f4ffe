/*
 * Keeps a process-wide reference to the Application once onCreate runs, initialises push, and
 * turns off per-Activity duration tracking in analytics; MainActivity publishes itself through the
 * public static field.
 */
package com.melvebex.csh;

import android.app.Application;

import com.melvebex.csh.act.MainActivity;
import com.umeng.analytics.MobclickAgent;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：保存全局实例，初始化推送与统计
 */
public class CSHApplication extends Application {
    private static CSHApplication instance;

    /** 当前的主界面，由MainActivity创建时设置 */
    public static MainActivity mainActivity;

    /**
     * Returns null until onCreate has run for this process.
     */
    public static CSHApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPushInterface.init(this);
        // 页面统计由各页面的onPageStart/onPageEnd完成（含Fragment），不按Activity自动统计
        MobclickAgent.openActivityDurationTrack(false);
    }
}
