/*
 * Error callback for SeriesPresenter.loadTopAndConfig. It is reached when the banner request, the
 * config request or the TopAndConfigCombiner parse fails, since all three feed one zipped stream.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class TopAndConfigErrorAction implements Action1<Throwable> {

    final SeriesPresenter presenter;

    TopAndConfigErrorAction(SeriesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        onTopAndConfigError(throwable);
    }

    /**
     * Shows the error via ResponseUtil, then passes the throwable to onLoadError.
     */
    public void onTopAndConfigError(Throwable throwable) {
        ResponseUtil.showError(throwable, presenter.getLifecycle(), false);
        presenter.getView().onLoadError(throwable);
    }
}
