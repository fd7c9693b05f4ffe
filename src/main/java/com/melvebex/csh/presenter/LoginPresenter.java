/*
 * Presenter for phone login in two steps: sendCode requests an SMS code for a phone number, and
 * login exchanges the phone and code for a user token. Both calls are bound to the activity
 * lifecycle and delivered on the main thread, and their actions report back through the
 * UserTokenView.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.SmsCodeApi;
import com.melvebex.csh.api.UserApi;
import com.melvebex.csh.listener.UserTokenView;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeActivity;
import com.melvebex.csh.net.RequestParams;

import rx.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends MvpPresenter<UserTokenView, RxLifeActivity> {

    private final SmsCodeApi smsRepo = new SmsCodeApi();
    private final UserApi loginRepo = new UserApi();

    public LoginPresenter(UserTokenView loginView, RxLifeActivity activity) {
        super(loginView, activity);
    }

    public void sendCode(String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        smsRepo.sendSmsCode(params)
                .compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCodeSuccessAction(this), new SendCodeErrorAction(this));
    }

    /**
     * The phone and code are sent as given; nothing here checks that sendCode ran first.
     */
    public void login(String phone, String code) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);
        loginRepo.login(params)
                .compose(getLifecycle().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSuccessAction(this), new LoginErrorAction(this));
    }
}
