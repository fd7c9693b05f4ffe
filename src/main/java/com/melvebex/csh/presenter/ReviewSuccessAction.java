/*
 * Success handler for review submission: the response body is not read, and only the view's
 * onCommentSuccess is called.
 */
package com.melvebex.csh.presenter;

import rx.functions.Action1;

class ReviewSuccessAction implements Action1<String> {

    final OrderPresenter presenter;

    ReviewSuccessAction(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        handleReview(s);
    }

    public void handleReview(String res) {
        presenter.getView().onCommentSuccess();
    }
}
