/*
 * Shop detail callbacks: the loaded detail or an error, then the result of adding or removing a
 * favourite.
 */
package com.melvebex.csh.listener;

import com.melvebex.csh.model.ShopDetail;
import com.melvebex.csh.mvp.MvpView;

/**
 * 商铺详情及收藏的回调
 */
public interface ShopDetailView extends MvpView {
    void showShopDetail(ShopDetail shopDetail);

    void onError(Throwable error);

    /** 已收藏 */
    void onCollected();

    /** 已取消收藏 */
    void onCollectCancelled();
}
