/*
 * Error callback for UserInfoPresenter.loadUserInfo. It shows the failure through ResponseUtil
 * using the fragment lifecycle object's activity, not the lifecycle object itself as the
 * activity-bound presenters do, then calls onError.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class UserInfoErrorAction implements Action1<Throwable> {

    final UserInfoPresenter presenter;

    UserInfoErrorAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        onUserInfoError(throwable);
    }

    public void onUserInfoError(Throwable throwable) {
        ResponseUtil.showError(throwable, presenter.getLifecycle().getActivity(), false);
        presenter.getView().onError(throwable);
    }
}
