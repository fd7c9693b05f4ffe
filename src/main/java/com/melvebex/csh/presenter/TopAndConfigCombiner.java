package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.BuyCarConfig;
import com.melvebex.csh.model.TopPicList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

class TopAndConfigCombiner implements Func2<String, String, List<Object>> {

    final SeriesPresenter presenter;

    TopAndConfigCombiner(SeriesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<Object> call(String s, String s2) {
        return combineTopAndConfig(s, s2);
    }

    /**
     * topPic is the banner response and lineConditions the line conditions, matching zip argument
     * order. Returns [TopPicList, BuyCarConfig]; a parse exception here fails the zip.
     */
    public List<Object> combineTopAndConfig(String topPic, String lineConditions) {
        TopPicList topPicList = ResponseUtil.parseEntity(topPic, TopPicList.class);
        BuyCarConfig config = ResponseUtil.parseEntity(lineConditions, BuyCarConfig.class);
        List<Object> pair = new ArrayList<>();
        pair.add(topPicList);
        pair.add(config);
        return pair;
    }
}
