/*
 * Success handler for HomePresenter.loadCache that unpacks the two-element list built by
 * CacheZipFunction and hands both parts to the view's onHomeDataLoaded.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.model.HomeData;
import com.melvebex.csh.model.TopPicList;

import java.util.List;

import rx.functions.Action1;

class CacheSuccessAction implements Action1<List<Object>> {

    final HomePresenter presenter;

    CacheSuccessAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<Object> objects) {
        handleCache(objects);
    }

    public void handleCache(List<Object> objects) {
        // Index 0 holds the TopPicList and index 1 the HomeData, in the order CacheZipFunction
        // adds them; swapping them there breaks these casts.
        TopPicList topPicList = (TopPicList) objects.get(0);
        HomeData home = (HomeData) objects.get(1);
        presenter.getView().onHomeDataLoaded(topPicList, home);
    }
}
