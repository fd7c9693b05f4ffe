/*
 * Home screen payload with three lists: service menu items, promotion items and car-use tips.
 * Fields are package-private, so model-package classes can read them without the getters; each
 * list is null until set.
 */
package com.melvebex.csh.model;

import java.util.List;

public class HomeData {
   List<HomeMenuItem> serviceArr;
    List<HomePromotionItem> specialOffer;
    List<ItemTips> useCarNews;

    public List<HomeMenuItem> getServiceArr() {
        return serviceArr;
    }

    public void setServiceArr(List<HomeMenuItem> serviceArr) {
        this.serviceArr = serviceArr;
    }

    public List<HomePromotionItem> getSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(List<HomePromotionItem> specialOffer) {
        this.specialOffer = specialOffer;
    }

    public List<ItemTips> getUseCarNews() {
        return useCarNews;
    }

    public void setUseCarNews(List<ItemTips> useCarNews) {
        this.useCarNews = useCarNews;
    }
}
