package com.melvebex.csh.listener;

import com.melvebex.csh.mvp.MvpView;

/** 订单评价 (OrderPresenter -> OrderCommentActivity) */
public interface RefreshView extends MvpView {
    /** 评价成功 */
    void onCommentSuccess();

    /** 评价失败 */
    void onCommentFailed();
}
