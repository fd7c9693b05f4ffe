/*
 * Error handler for HomePresenter.loadCache that only logs that no home cache exists, so the view
 * gets no callback.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.util.Logger;

import rx.functions.Action1;

class CacheErrorAction implements Action1<Throwable> {

    final HomePresenter presenter;

    CacheErrorAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * The throwable is ignored; any failure of the zipped cache stream ends here, including an
     * empty cache file.
     */
    public void handleError(Throwable e) {
        Logger.info("There is no cache for home.");
    }
}
