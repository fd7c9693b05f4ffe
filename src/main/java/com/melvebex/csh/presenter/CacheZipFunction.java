/*
 * Combines the two cached JSON strings read by HomePresenter.loadCache into one list for
 * CacheSuccessAction.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.HomeData;
import com.melvebex.csh.model.TopPicList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

class CacheZipFunction implements Func2<String, String, List<Object>> {

    final HomePresenter presenter;

    CacheZipFunction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<Object> call(String s, String s2) {
        return zipCache(s, s2);
    }

    /**
     * topPic comes from the first zipped source (banner cache) and data from the second (home data
     * cache); each is parsed by ResponseUtil.parseEntity and added in that order, so the result is
     * always [TopPicList, HomeData].
     */
    public List<Object> zipCache(String topPic, String data) {
        TopPicList topPicList = ResponseUtil.parseEntity(topPic, TopPicList.class);
        HomeData home = ResponseUtil.parseEntity(data, HomeData.class);
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(topPicList);
        objects.add(home);
        return objects;
    }
}
