/*
 * Error callback for the combined config-and-list load. It shows the error through ResponseUtil
 * using the presenter's lifecycle object and a false flag, then passes the throwable to the view's
 * onError.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class FindCarListErrorAction implements Action1<Throwable> {

    final FindCarPresenter presenter;

    FindCarListErrorAction(FindCarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        onFindCarListError(throwable);
    }

    public void onFindCarListError(Throwable throwable) {
        ResponseUtil.showError(throwable, presenter.getLifecycle(), false);
        presenter.getView().onError(throwable);
    }
}
