/*
 * Success handler for HomePresenter.loadInitData that stores the raw brand-list response in the
 * car-mode cache file and records when it was saved.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.util.CacheUtils;
import com.melvebex.csh.util.Logger;
import com.melvebex.csh.util.PreferenceStore;

import rx.functions.Action1;

class InitDataSuccessAction implements Action1<String> {

    final HomePresenter presenter;

    InitDataSuccessAction(HomePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void call(String s) {
        handleInitData(s);
    }

    public void handleInitData(String res) {
        CacheUtils.writeCache(CacheUtils.getCarModeDir(), res);
        // initTime holds the epoch milliseconds of this save and is written only after the cache
        // file.
        PreferenceStore.putLong("initTime", System.currentTimeMillis());
        Logger.info("获取到了初始化数据，并保存");
    }
}
