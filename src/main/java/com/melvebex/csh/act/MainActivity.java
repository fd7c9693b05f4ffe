/*
 * Hosts two bottom tabs, home and user, each backed by one fragment. A fragment is added to
 * home_content the first time it is shown and is afterwards only hidden or shown. onCreate binds
 * the views, sets up a translucent status bar, gets both fragments and shows home. After a
 * recreate, onRestoreInstanceState moves to the tab saved under "tab". A tap clears all selection
 * flags, switches the fragment and selects the matching label and icon. Back asks for confirmation
 * before exiting, and getResources pins the configuration to its defaults.
 */
package com.melvebex.csh.act;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.CSHApplication;
import com.melvebex.csh.R;
import com.melvebex.csh.fragment.tab.HomeFragment2;
import com.melvebex.csh.fragment.tab.UserFragment;
import com.melvebex.csh.fragment.tab.base.BaseTabFragment;
import com.melvebex.csh.util.StatusBarHelper;
import com.melvebex.csh.view.dialog.TwoButtonDialog;

/**
 * 首页Activity
 */
public class MainActivity extends AppCompatActivity {

    // 首页
    private final static int TAB_HOME = 1;
    // 我的
    private final static int TAB_USER = 4;

    @Bind(R.id.tv_home)
    TextView tv_home;
    @Bind(R.id.tv_user)
    TextView tv_user;

    @Bind(R.id.iv_home)
    ImageView iv_home;
    @Bind(R.id.iv_user)
    ImageView iv_user;

    // 我的界面的新标记
    @Bind(R.id.iv_new_point_my)
    ImageView iv_new_point_my;

    /**
     * onCreate takes the instances that the FragmentManager restored under their class-name tags
     * and creates only the ones it lacks.
     */
    private HomeFragment2 homeFragment;
    private UserFragment userFragment;

    // 当前显示的Fragment
    private int currentTab;

    @Override
    public void onResume() {
        super.onResume();
        // 友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟页面统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // 沉浸式状态栏
        initWindow();
        // 初始化Fragment,默认显示首页
        initFragments();

        // Overwritten on every creation, so this static field holds the most recently created
        // MainActivity.
        CSHApplication.mainActivity = this;
    }

    /**
     * 初始化Fragment,默认显示首页
     */
    private void initFragments() {
        FragmentManager fm = getSupportFragmentManager();
        // 首页
        homeFragment = (HomeFragment2) fm.findFragmentByTag(HomeFragment2.class.getName());
        if (homeFragment == null) homeFragment = new HomeFragment2();
        // 我的
        userFragment = (UserFragment) fm.findFragmentByTag(UserFragment.class.getName());
        if (userFragment == null) userFragment = new UserFragment();
        // 默认选中首页，并切换首页Fragment
        tv_home.setSelected(true);
        iv_home.setSelected(true);
        // Runs before onRestoreInstanceState, so a recreated activity first shows home and then
        // moves to the saved tab.
        switchTab(TAB_HOME);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads the key written by onSaveInstanceState, so both must use "tab". The tab bar is
        // switched along with the page, as by a tap; a value other than TAB_USER selects home.
        currentTab = savedInstanceState.getInt("tab");
        onTabChange(findViewById(currentTab == TAB_USER ? R.id.tab_user : R.id.tab_home));
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", currentTab);
    }

    private void initWindow() {
        // 如果版本为4.4以上，开启透明状态栏状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // 开启透明状态栏
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            // ORs the flag into the existing flags, so window flags that are already set are kept.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            window.setAttributes(localLayoutParams);
        }
        // 设置自定义沉浸式状态栏
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setTranslucent(true);
        // 设置状态栏背景色
        statusBarHelper.setStatusBarColor(R.color.theme_blue);
    }

    /**
     * 主页底部tab变化
     * <p/>
     * 当点击主页底部tab时，会触发此方法
     */
    @OnClick({R.id.tab_home, R.id.tab_user})
    void onTabChange(View view) {
        // 重置Tab的选择状态
        resetTabState();
        // 触发点击的view处理对应事件
        switch (view.getId()) {
            case R.id.tab_home:
                switchTab(TAB_HOME);
                tv_home.setSelected(true);
                iv_home.setSelected(true);
                break;
            case R.id.tab_user:
                switchTab(TAB_USER);
                tv_user.setSelected(true);
                iv_user.setSelected(true);
                break;
            // Any other id leaves every label and icon unselected, because resetTabState has
            // already run.
            default:
                break;
        }
    }

    /**
     * 切换Fragment
     */
    private void switchTab(int tabPosition) {
        // Any tab value other than TAB_HOME (1) and TAB_USER (4) has no fragment. Such a call
        // returns here without changing currentTab or the visible fragment.
        Fragment targetFragment = getTabFragment(tabPosition);
        if (targetFragment != null) {
            currentTab = tabPosition;
        } else {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding both first leaves only the target visible, whichever tab was shown before. Both
        // fields must already be set by initFragments before any switch.
        ft.hide(homeFragment).hide(userFragment);

        // Uses the same class-name tag as the add below and as initFragments, so each fragment is
        // added once and later switches only show it. Example: the first tap on the user tab finds
        // no UserFragment tag and adds it; a second tap finds it and just shows it.
        Fragment findFragment = fm.findFragmentByTag(targetFragment.getClass().getName());

        if (findFragment == null) {
            ft.add(R.id.home_content, targetFragment, targetFragment.getClass().getName())
                    .show(targetFragment).commit();
        } else {
            ft.show(findFragment).commit();
        }
    }

    /**
     * 根据tabPosition返回对应的Fragment
     */
    private Fragment getTabFragment(int tabPosition) {
        BaseTabFragment fragment = null;
        switch (tabPosition) {
            case TAB_HOME:
                fragment = homeFragment;
                break;
            case TAB_USER:
                fragment = userFragment;
                break;
        }
        return fragment;
    }

    /**
     * 重置Tab的选择状态
     */
    private void resetTabState() {
        tv_home.setSelected(false);
        tv_user.setSelected(false);

        iv_home.setSelected(false);
        iv_user.setSelected(false);
    }

    /**
     * 重写系统返回
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * 显示退出APP提示框
     */
    private void showExitDialog() {
        // The cancel button gets no listener; the confirm button is handled by
        // ExitDialogClickListener, which is given this activity.
        new TwoButtonDialog(this)
                .setMessage(R.string.if_exit_app)
                .setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.enter, new ExitDialogClickListener(this))
                .show();
    }

    /**
     * 禁止手机修改系统字体倍数
     */
    @Override
    public Resources getResources() {
        // Runs on every getResources call and resets the configuration to defaults, which include
        // a font scale of 1, before returning it.
        Resources resources = super.getResources();
        Configuration newConfig = new Configuration();
        //设置系统字体缩放比例为1，即正常大小
        newConfig.setToDefaults();
        //update Configuration
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 设置我的界面中新标记是否可见
     * <p/>
     * 为true时显示标记，否则隐藏
     */
    public void setNewPointVisible(boolean isShow) {
        // Uses GONE rather than INVISIBLE, so a hidden mark takes no space in the layout.
        iv_new_point_my.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
