/*
 * Success callback for loadTopAndConfig: it hands the zipped [TopPicList, BuyCarConfig] list
 * straight to the view's showCarContent without unpacking it.
 */
package com.melvebex.csh.presenter;

import java.util.List;

import rx.functions.Action1;

class TopAndConfigSuccessAction implements Action1<List<Object>> {

    final SeriesPresenter presenter;

    TopAndConfigSuccessAction(SeriesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<Object> objects) {
        onTopAndConfigLoaded(objects);
    }

    public void onTopAndConfigLoaded(List<Object> pair) {
        presenter.getView().showCarContent(pair);
    }
}
