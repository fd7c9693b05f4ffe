package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class SeriesBrandErrorAction implements Action1<Throwable> {

    final SeriesPresenter presenter;

    SeriesBrandErrorAction(SeriesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        onSeriesBrandError(throwable);
    }

    /**
     * Shows the error, then tells the view the load failed; the view never receives the throwable.
     */
    public void onSeriesBrandError(Throwable throwable) {
        ResponseUtil.showError(throwable, presenter.getLifecycle(), false);
        presenter.getView().onBrandsLoadFailed();
    }
}
