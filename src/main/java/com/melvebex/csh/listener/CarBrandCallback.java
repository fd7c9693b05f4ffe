package com.melvebex.csh.listener;

import com.melvebex.csh.model.CarBrand;
import com.melvebex.csh.mvp.MvpView;

import java.util.List;
import java.util.Map;

/**
 * 新车页: 热门品牌、轮播图和找车条件的回调
 */
public interface CarBrandCallback extends MvpView {
    /** 缓存中的品牌分组 */
    void onBrandsLoaded(Map<String, List<CarBrand>> brands);

    /** 网络加载的品牌分组 */
    void onNetworkBrandsLoaded(Map<String, List<CarBrand>> brands);

    /** 没有品牌缓存 */
    void onBrandCacheMissing();

    /** 网络加载品牌失败 */
    void onBrandsLoadFailed();

    /** 轮播图和找车条件加载失败 */
    void onLoadError(Throwable e);

    /** [TopPicList, BuyCarConfig] */
    void showCarContent(List<Object> result);
}
