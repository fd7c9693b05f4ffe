/*
 * Error handler for HomePresenter.loadHome that shows the error against the fragment's activity
 * with the flag true and then calls the view's onHomeError.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class HomeErrorAction implements Action1<Throwable> {

    final HomePresenter presenter;

    HomeErrorAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable e) {
        ResponseUtil.showError(e, presenter.getLifecycle().getActivity(), true);
        presenter.getView().onHomeError(e);
    }

}
