/*
 * Turns any failure of CityPresenter.loadLocation into an integer code for the view's
 * onLocationFailed.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.net.XgoThrowable;

import rx.functions.Action1;

class LocationErrorAction implements Action1<Throwable> {

    final CityPresenter presenter;

    LocationErrorAction(CityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable e) {
        // The class must match exactly: only an XgoThrowable itself, not a subclass, has its error
        // JSON parsed for a code; every other throwable reports 0.
        if (e.getClass() == XgoThrowable.class) {
            XgoThrowable throwable = (XgoThrowable) e;
            int code = ResponseUtil.parseCode(throwable.getErrorJson());
            presenter.getView().onLocationFailed(code);
        } else {
            presenter.getView().onLocationFailed(0);
        }
    }
}
