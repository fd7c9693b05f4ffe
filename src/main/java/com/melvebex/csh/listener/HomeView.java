/*
 * Callbacks a home screen presenter reports through: cached data first, then fresh network data,
 * each with the carousel pictures, or an error.
 */
package com.melvebex.csh.listener;

import com.melvebex.csh.model.HomeData;
import com.melvebex.csh.model.TopPicList;
import com.melvebex.csh.mvp.MvpView;

/**
 * 首页: 缓存数据、网络数据和加载失败的回调
 */
public interface HomeView extends MvpView {
    /** 缓存读取完成 */
    void onHomeDataLoaded(TopPicList topPicList, HomeData data);

    /** 网络数据加载完成 */
    void onHomeDataRefreshed(TopPicList topPicList, HomeData data);

    void onHomeError(Throwable e);
}
