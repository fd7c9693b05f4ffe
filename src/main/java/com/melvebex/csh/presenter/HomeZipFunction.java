/*
 * Combines the banner and home responses from HomePresenter.loadHome into a [TopPicList, HomeData]
 * list and saves both raw strings to the cache files read by the cache sources.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.HomeData;
import com.melvebex.csh.model.TopPicList;
import com.melvebex.csh.util.CacheUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

class HomeZipFunction implements Func2<String, String, List<Object>> {

    final HomePresenter presenter;

    HomeZipFunction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<Object> call(String s, String s2) {
        return zipHome(s, s2);
    }

    public List<Object> zipHome(String topPic, String data) {
        // The raw strings are written before parsing, so a response is cached even if parsing it
        // fails; the loop dir gets the banner string and the data dir gets the home string,
        // matching TopPicCacheSubscribe and HomeDataCacheSubscribe.
        CacheUtils.writeCache(CacheUtils.getLoopDir(), topPic);
        CacheUtils.writeCache(CacheUtils.getDataDir(), data);
        TopPicList topPicList = ResponseUtil.parseEntity(topPic, TopPicList.class);
        HomeData homeData = ResponseUtil.parseEntity(data, HomeData.class);
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(topPicList);
        objects.add(homeData);
        return objects;
    }
}
