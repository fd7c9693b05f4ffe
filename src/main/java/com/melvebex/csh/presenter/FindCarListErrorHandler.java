/*
 * Error side of loadFindCarListUntilDestroy, the single-request list load. That load fetches only
 * the car list, so this handler is paired with FindCarListResultAction rather than with the
 * combined-load actions.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class FindCarListErrorHandler implements Action1<Throwable> {

    final FindCarPresenter presenter;

    FindCarListErrorHandler(FindCarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        onFindCarListFailure(throwable);
    }

    /**
     * Shows the error, then reports through onFindCarError, separate from the combined-load
     * error callback.
     */
    public void onFindCarListFailure(Throwable throwable) {
        ResponseUtil.showError(throwable, presenter.getLifecycle(), false);
        presenter.getView().onFindCarError(throwable);
    }
}
