package com.melvebex.csh.listener;

import com.melvebex.csh.model.CarBrand;
import com.melvebex.csh.mvp.MvpView;

import java.util.List;
import java.util.Map;

/**
 * 品牌列表页: 品牌分组("hot"在前, 然后A-Z)的加载回调
 */
public interface CarBrandMapCallback extends MvpView {
    /** 缓存或网络的品牌分组已解析 */
    void onBrandListLoaded(Map<String, List<CarBrand>> brandMap);

    /** 缓存读取失败, 页面改从网络加载 */
    void onBrandError(Throwable e);

    /** 网络加载失败 */
    void onLoadError(Throwable e);
}
