/*
 * Error handler for HomePresenter.loadInitData that only logs an error, so the stored brand data
 * and its initTime stay as they were.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.util.Logger;

import rx.functions.Action1;

class InitDataErrorAction implements Action1<Throwable> {

    final HomePresenter presenter;

    InitDataErrorAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable e) {
        Logger.error("获取初始化数据失败");
    }
}
