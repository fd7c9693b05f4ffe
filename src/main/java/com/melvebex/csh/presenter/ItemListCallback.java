/*
 * Passes a list of mixed objects from OrderDetailPresenter straight to the view's showDetail.
 */
package com.melvebex.csh.presenter;

import java.util.List;

import rx.functions.Action1;

class ItemListCallback implements Action1<List<Object>> {
    
    final OrderDetailPresenter presenter;
    
    ItemListCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(List<Object> items) {
        showList(items);
    }
    
    public void showList(List<Object> infoList) {
        // Nothing is copied, filtered or cast here. The element order and types are exactly those
        // the stream emitted.
        presenter.getView().showDetail(infoList);
    }
}
