/*
 * Shows the profile tab. createContentView inflates the layout and binds the views. loadData shows
 * either a logged-in layout, which asks UserInfoPresenter for the profile, or a logged-out layout
 * with every red dot hidden. showUserInfo applies a loaded profile: it caches it in userInfo,
 * copies the car choice into PreferenceStore and posts CarModeEvent, which this fragment also
 * receives. EventBus events for login, order reading and closing the message page re-run loadData.
 * The star, message, order and coupon rows check login first and otherwise open the login page.
 */
package com.melvebex.csh.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.act.CouponListActivity;
import com.melvebex.csh.act.FollowListActivity;
import com.melvebex.csh.act.LoginActivity;
import com.melvebex.csh.act.MainActivity;
import com.melvebex.csh.act.MyMsgActivity;
import com.melvebex.csh.act.OrderListActivity;
import com.melvebex.csh.act.SetCarModeActivity;
import com.melvebex.csh.event.CarModeEvent;
import com.melvebex.csh.event.LoginEvent;
import com.melvebex.csh.event.MsgPageClosedEvent;
import com.melvebex.csh.event.OrderReadEvent;
import com.melvebex.csh.fragment.tab.base.BaseTabFragment;
import com.melvebex.csh.listener.UserInfoCallback;
import com.melvebex.csh.model.UserInfo;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.UserInfoPresenter;
import com.melvebex.csh.util.PreferenceStore;
import com.melvebex.csh.view.PageStateLayout;
import com.melvebex.csh.view.dialog.TwoButtonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserFragment extends BaseTabFragment implements UserInfoCallback {
    @Bind(R.id.tv_login) TextView tv_login;
    @Bind(R.id.rl_logout) RelativeLayout rl_logout;
    @Bind(R.id.rl_logged) RelativeLayout rl_logged;
    @Bind(R.id.ll_car_mode) LinearLayout ll_car_mode;
    @Bind(R.id.tv_set_car) TextView tv_set_car;
    @Bind(R.id.tv_id) TextView tv_id;
    @Bind(R.id.tv_car_mode) TextView tv_car_mode;
    @Bind(R.id.iv_msg_point) ImageView iv_msg_point;
    @Bind(R.id.iv_order_point) ImageView iv_order_point;
    /**
     * Holds the last profile given to showUserInfo and stays null until one arrives; onError and
     * goMsgPage test it.
     */
    private UserInfo userInfo;

    @Override
    protected MvpPresenter createPresenter() {
        // Goes through createUserInfoPresenter, which a subclass may override to supply its own
        // presenter.
        return createUserInfoPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing: onPageStart here pairs with onPageEnd in onPause under the same
        // page name.
        MobclickAgent.onPageStart("UserFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so events are still delivered while the tab is
        // paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Re-runs loadData so that the layout follows the current login state.
        loadData();
    }

    /** Reading an order or leaving the messages may clear the red dots, so the profile is asked again. */
    @Subscribe
    public void onOrderReadEvent(OrderReadEvent event) {
        loadData();
    }

    @Subscribe
    public void onMsgPageClosedEvent(MsgPageClosedEvent event) {
        loadData();
    }

    /**
     * showUserInfo posts this event right after storing these same names, so the label is written
     * a second time with identical text.
     */
    @Subscribe
    public void onCarModeEvent(CarModeEvent event) {
        // Rebuilds the label from stored preferences in showUserInfo's form, so brandName "A" and
        // lineName "B" give "A - B"; a car chosen where none was set replaces the set-car prompt.
        String brandName = PreferenceStore.getString("brandName");
        String lineName = PreferenceStore.getString("lineName");
        StringBuilder sb = new StringBuilder(brandName).append(" - ").append(lineName);
        tv_car_mode.setText(sb.toString());
        ll_car_mode.setVisibility(View.VISIBLE);
        tv_set_car.setVisibility(View.GONE);
    }

    protected UserInfoPresenter createUserInfoPresenter() {
        return new UserInfoPresenter(this, this);
    }

    @Override
    protected View createContentView() {
        // The view is inflated with no parent. ButterKnife.bind must follow it before loadData or
        // any click handler reads the bound fields.
        View layout = View.inflate(getActivity(), R.layout.fragment_user, null);
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    protected void loadData() {
        // In the logged-in branch the page state is left for showUserInfo or onError to set once
        // the profile request for the stored userId finishes.
        if (PreferenceStore.isLoggedIn()) {
            rl_logged.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
            rl_logout.setVisibility(View.VISIBLE);
            ((UserInfoPresenter) getPresenter()).loadUserInfo(
                    PreferenceStore.getInt("userId"));
        } else {
            // The logged-out branch clears both red dots and the activity's new-point marker
            // locally and shows content at once, with no request.
            rl_logged.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
            rl_logout.setVisibility(View.GONE);
            iv_order_point.setVisibility(View.GONE);
            iv_msg_point.setVisibility(View.GONE);
            // The exact-class comparison skips the cast when any other activity hosts the tab, a
            // subclass of MainActivity included.
            if (getActivity().getClass() == MainActivity.class)
                ((MainActivity) getActivity()).setNewPointVisible(false);
            setState(PageStateLayout.STATE_CONTENT);
        }
    }

    @OnClick({R.id.tv_car_modify, R.id.tv_set_car})
    void modifyCarMode() {
        // Opens car selection without a login check, unlike the row handlers below.
        startActivity(new Intent(getActivity(), SetCarModeActivity.class));
    }

    @OnClick(R.id.rl_logout)
    void logout() {
        // Cancel gets no listener. The session is cleared only by LogoutDialogClickListener, when
        // the right button is pressed.
        new TwoButtonDialog(getActivity())
                .setMessage(R.string.if_logout)
                .setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.enter, new LogoutDialogClickListener(this))
                .show();
    }

    @OnClick(R.id.rl_my_star)
    void goStarPage() {
        // Each page handler from here on checks login first and sends a logged-out user to goLogin
        // instead.
        if (PreferenceStore.isLoggedIn())
            startActivity(new Intent(getActivity(), FollowListActivity.class));
        else goLogin();
    }

    @OnClick(R.id.rl_my_msg)
    void goMsgPage() {
        if (PreferenceStore.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), MyMsgActivity.class);
            // The page URL comes from the most recently loaded profile. Before one has loaded there
            // is none, and the page says so and closes.
            intent.putExtra(MyMsgActivity.EXTRA_URL, userInfo == null ? null : userInfo.getMsgUrl());
            startActivity(intent);
        } else goLogin();
    }

    @OnClick(R.id.rl_my_order)
    void goOrderPage() {
        if (PreferenceStore.isLoggedIn())
            startActivity(new Intent(getActivity(), OrderListActivity.class));
        else goLogin();
    }

    @OnClick(R.id.rl_my_coupon)
    void goCouponList() {
        if (PreferenceStore.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), CouponListActivity.class);
            // Starts the coupon list in CouponListActivity's MODE_BROWSE.
            intent.putExtra(CouponListActivity.EXTRA_MODE, CouponListActivity.MODE_BROWSE);
            startActivity(intent);
        } else goLogin();
    }

    @OnClick(R.id.tv_login)
    void goLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    public void showUserInfo(UserInfo info) {
        // The profile is cached before anything else, so later message-page opens and errors see
        // it.
        userInfo = info;
        setState(PageStateLayout.STATE_CONTENT);
        tv_id.setText(info.getPhone());
        // Only both ids being 0 counts as no car. For example, brandId 3 with lineId 0 takes the
        // else branch and shows the " - " label.
        if (info.getBrandId() == 0 && info.getLineId() == 0) {
            ll_car_mode.setVisibility(View.GONE);
            tv_set_car.setVisibility(View.VISIBLE);
        } else {
            ll_car_mode.setVisibility(View.VISIBLE);
            tv_set_car.setVisibility(View.GONE);
            tv_car_mode.setText(info.getBrandName() + " - " + info.getLineName());
            // The car is stored before CarModeEvent is posted because onCarModeEvent rebuilds the
            // label from these stored names.
            PreferenceStore.putInt("brandId", info.getBrandId());
            PreferenceStore.putString("brandName", info.getBrandName());
            PreferenceStore.putInt("lineId", info.getLineId());
            PreferenceStore.putString("lineName", info.getLineName());
            PreferenceStore.putString("brandLogo", info.getBrandPic());
            EventBus.getDefault().post(new CarModeEvent());
        }
        // A flag equal to 1 shows its dot; any other value, such as 0 or 2, hides it.
        iv_msg_point.setVisibility(
                info.getIsHasMsg() == 1 ? View.VISIBLE : View.GONE);
        iv_order_point.setVisibility(
                info.getIsHasOrderMsg() == 1 ? View.VISIBLE : View.GONE);
        // The activity's combined marker shows when either flag is 1. For example, a message flag
        // of 0 and an order flag of 1 give true.
        if (getActivity().getClass() == MainActivity.class)
            ((MainActivity) getActivity()).setNewPointVisible(
                    info.getIsHasMsg() == 1 || info.getIsHasOrderMsg() == 1);
    }

    @Override
    public void onError(Throwable throwable) {
        // An error after a profile has loaded keeps the old content on screen, so only a failure
        // before any profile has arrived shows the error state.
        if (userInfo == null)
            setState(PageStateLayout.STATE_ERROR);
    }
}
