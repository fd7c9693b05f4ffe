/*
 * Error handler for CityPresenter.loadCities that forwards the throwable unchanged to the view's
 * onError.
 */
package com.melvebex.csh.presenter;

import rx.functions.Action1;

class CitiesErrorAction implements Action1<Throwable> {

    final CityPresenter presenter;

    CitiesErrorAction(CityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable e) {
        presenter.getView().onError(e);
    }
}
