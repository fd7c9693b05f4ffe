package com.melvebex.csh.listener;

import com.melvebex.csh.model.UserToken;
import com.melvebex.csh.mvp.MvpView;

/**
 * 登录界面的回调
 */
public interface UserTokenView extends MvpView {
    /** 验证码已发送 */
    void onCodeSent();

    /** 登录成功 */
    void onTokenReceived(UserToken userToken);

    /** 登录失败 */
    void onLoginFailed();
}
