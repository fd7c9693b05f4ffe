/*
 * Reports the loaded user info for the profile screen, or the loading error.
 */
package com.melvebex.csh.listener;

import com.melvebex.csh.model.UserInfo;
import com.melvebex.csh.mvp.MvpView;

/**
 * 我的界面: 用户信息的回调
 */
public interface UserInfoCallback extends MvpView {
    void showUserInfo(UserInfo info);

    void onError(Throwable throwable);
}
