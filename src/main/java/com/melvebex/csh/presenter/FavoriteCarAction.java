package com.melvebex.csh.presenter;

import com.melvebex.csh.util.Logger;

import rx.functions.Action1;

/**
 * Logs success and hides the view's progress. The response text itself is never read.
 */
class FavoriteCarAction implements Action1 {
    final CarModelPresenter owner;

    FavoriteCarAction(CarModelPresenter carModelPresenter) {
        owner = carModelPresenter;
    }

    @Override
    public void call(Object response) {
        onCarSet((String) response);
    }

    public void onCarSet(String response) {
        Logger.info("设置爱车成功");
        owner.getView().hideProgress();
    }
}
