/*
 * Success callback for loadUserInfo: it parses the user response into a UserInfo with
 * ResponseUtil.parseEntity and passes it to the view's showUserInfo on the main thread.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.UserInfo;

import rx.functions.Action1;

class UserInfoSuccessAction implements Action1<String> {

    final UserInfoPresenter presenter;

    UserInfoSuccessAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        onUserInfoLoaded(s);
    }

    public void onUserInfoLoaded(String json) {
        UserInfo userInfo =
                ResponseUtil.parseEntity(json, UserInfo.class);
        presenter.getView().showUserInfo(userInfo);
    }
}
