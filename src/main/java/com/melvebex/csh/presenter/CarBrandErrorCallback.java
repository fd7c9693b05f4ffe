/*
 * Reports a failed server load of car brands by showing the error and by notifying the view.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class CarBrandErrorCallback implements Action1<Throwable> {
    
    final CarBrandPresenter presenter;
    
    CarBrandErrorCallback(CarBrandPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void call(Throwable throwable) {
        handleCarBrandError(throwable);
    }
    
    public void handleCarBrandError(Throwable error) {
        // The lifecycle here is an RxLifeFragment, so its host activity comes from getActivity()
        // for showError. The third argument is true here, while the shop and order list handlers
        // pass false.
        ResponseUtil.showError(error, presenter.getLifecycle().getActivity(), true);
        presenter.getView().onLoadError(error);
    }
    
}
