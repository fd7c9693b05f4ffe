/*
 * Success callback for loadFindCarListUntilDestroy: it parses the list response into a FindCarList
 * with ResponseUtil.parseEntity and passes it to onFindCarSuccess, with no filter config alongside
 * it.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.FindCarList;

import rx.functions.Action1;

class FindCarListResultAction implements Action1<String> {

    final FindCarPresenter presenter;

    FindCarListResultAction(FindCarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        onFindCarListResult(s);
    }

    public void onFindCarListResult(String json) {
        FindCarList findCarList = ResponseUtil.parseEntity(json, FindCarList.class);
        presenter.getView().onFindCarSuccess(findCarList);
    }
}
