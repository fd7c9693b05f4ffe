/*
 * Success handler for LoginPresenter.login that stores the raw response under user_cookie and then
 * parses it into a UserToken for the view's onTokenReceived.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.UserToken;
import com.melvebex.csh.util.PreferenceStore;

import rx.functions.Action1;

class LoginSuccessAction implements Action1<String> {

    final LoginPresenter presenter;

    LoginSuccessAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        handleLogin(s);
    }

    public void handleLogin(String res) {
        // The string is saved before parsing, so the stored value is the full unparsed response
        // even if parsing fails.
        PreferenceStore.putString("user_cookie", res);
        UserToken userToken = ResponseUtil.parseEntity(res, UserToken.class);
        presenter.getView().onTokenReceived(userToken);
    }

}
