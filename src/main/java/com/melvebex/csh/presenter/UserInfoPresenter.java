/*
 * Fetches one user's record by id through UserApi for a UserInfoCallback view, then reports the
 * parsed result or the error through UserInfoSuccessAction and UserInfoErrorAction.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.UserApi;
import com.melvebex.csh.listener.UserInfoCallback;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UserInfoPresenter extends MvpPresenter<UserInfoCallback, RxLifeFragment> {

    private final UserApi userRepo;

    public UserInfoPresenter(UserInfoCallback view, RxLifeFragment lifecycle) {
        super(view, lifecycle);
        userRepo = new UserApi();
    }

    public void loadUserInfo(int userId) {
        // Here observeOn comes before the lifecycle binding, the reverse of the other presenters,
        // but the callbacks still run on the main thread.
        Observable<String> requestData = userRepo.getUser(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycle().bindToLifecycle());

        requestData.subscribe(
                new UserInfoSuccessAction(this),
                new UserInfoErrorAction(this));
    }

}
