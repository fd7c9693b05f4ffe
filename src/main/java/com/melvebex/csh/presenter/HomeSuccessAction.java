/*
 * Success handler for HomePresenter.loadHome that unpacks the list from HomeZipFunction and sends
 * both parts to the view's onHomeDataRefreshed, unlike the cache path, which uses
 * onHomeDataLoaded.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.model.HomeData;
import com.melvebex.csh.model.TopPicList;

import java.util.List;

import rx.functions.Action1;

class HomeSuccessAction implements Action1<List<Object>> {

    final HomePresenter presenter;

    HomeSuccessAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<Object> objects) {
        handleHome(objects);
    }

    public void handleHome(List<Object> objects) {
        // The order [TopPicList, HomeData] is fixed by HomeZipFunction.
        TopPicList topPicList = (TopPicList) objects.get(0);
        HomeData homeData = (HomeData) objects.get(1);
        presenter.getView().onHomeDataRefreshed(topPicList, homeData);
    }
}
