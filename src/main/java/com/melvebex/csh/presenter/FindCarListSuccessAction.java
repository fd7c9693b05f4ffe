/*
 * Success callback for the combined load: it forwards the zipped [BuyCarConfig, FindCarList] list
 * unchanged to the view's onDataLoaded.
 */
package com.melvebex.csh.presenter;

import java.util.List;

import rx.functions.Action1;

class FindCarListSuccessAction implements Action1<List<Object>> {

    final FindCarPresenter presenter;

    FindCarListSuccessAction(FindCarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<Object> objects) {
        onFindCarListLoaded(objects);
    }

    public void onFindCarListLoaded(List<Object> pair) {
        presenter.getView().onDataLoaded(pair);
    }
}
