/*
 * Error handler for OrderPresenter.submitReview that shows the error via ResponseUtil.showError
 * with the lifecycle and false and tells the view through onCommentFailed.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;

import rx.functions.Action1;

class ReviewErrorAction implements Action1<Throwable> {

    final OrderPresenter presenter;

    ReviewErrorAction(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable e) {
        // The error is shown first, then the view's onCommentFailed runs.
        ResponseUtil.showError(e, presenter.getLifecycle(), false);
        presenter.getView().onCommentFailed();
    }
}
