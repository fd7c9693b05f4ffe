/*
 * Error handler for a CarModelPresenter request that logs a debug message, hides the view's
 * progress indicator, and shows the error against the lifecycle's activity with the flag false.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.util.Logger;

import rx.functions.Action1;

class FavoriteCarErrorAction implements Action1<Throwable> {

    final CarModelPresenter presenter;

    FavoriteCarErrorAction(CarModelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable e) {
        Logger.debug("设置爱车失败");
        presenter.getView().hideProgress();
        ResponseUtil.showError(e, presenter.getLifecycle().getActivity(), false);
    }
}
