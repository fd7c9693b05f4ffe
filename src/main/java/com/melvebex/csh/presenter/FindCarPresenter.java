/*
 * Loads the find-car line list for a FindCarCallback view in two ways. loadFindCarList zips the
 * filter-condition config with one page of lines and delivers both together.
 * loadFindCarListUntilDestroy fetches only the page. Both build the same request parameters from
 * the caller's filter map plus a page number and the fixed page size, and both deliver results on
 * the Android main thread through per-outcome action classes.
 */
package com.melvebex.csh.presenter;

import com.trello.rxlifecycle.ActivityEvent;
import com.melvebex.csh.api.ConfigApi;
import com.melvebex.csh.api.LineApi;
import com.melvebex.csh.listener.FindCarCallback;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeFragmentActivity;
import com.melvebex.csh.net.RequestParams;

import java.util.List;
import java.util.TreeMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindCarPresenter extends MvpPresenter<FindCarCallback, RxLifeFragmentActivity> {

    /**
     * Declared as Object and sent as the ps parameter, so every page request asks for 12 items.
     */
    private static final Object PAGE_SIZE = 12;
    private final ConfigApi configRepo;
    private final LineApi findCarRepo;

    public FindCarPresenter(FindCarCallback view, RxLifeFragmentActivity lifecycle) {
        super(view, lifecycle);
        configRepo = new ConfigApi();
        findCarRepo = new LineApi();
    }

    public void loadFindCarList(TreeMap<String, Object> filterConditions, int pageNo) {
        RequestParams params = new RequestParams();
        params.putAll(filterConditions);
        params.put("n", pageNo);
        params.put("ps", PAGE_SIZE);

        Observable<String> fetchFilterCondition = configRepo.getLineConditions();
        Observable<String> fetchFindCarList = findCarRepo.getLines(params);

        //合并两路数据流,然后执行响应的action
        Observable<List<Object>> requestData = Observable.zip(
            fetchFilterCondition, fetchFindCarList, new ConfigAndListCombiner(this))
            .compose(getLifecycle()
                .bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        // Because zip needs one item from each source, a failure in either request ends the whole
        // load in FindCarListErrorAction, and the view gets nothing partial.
        requestData.subscribe(new FindCarListSuccessAction(this),
            new FindCarListErrorAction(this));
    }

    /**
     * 绑定生命周期，在activity销毁后网络请求回来，不再更新界面
     */
    public void loadFindCarListUntilDestroy(TreeMap<String, Object> filterConditions, int pageNo) {
        // This parameter building is the same as in loadFindCarList, so a renamed or added key
        // must be changed in both methods.
        RequestParams params = new RequestParams();
        params.putAll(filterConditions);
        params.put("n", pageNo);
        params.put("ps", PAGE_SIZE);

        // Bound until DESTROY rather than through bindToLifecycle, whose end event depends on when
        // the subscription is made. The request therefore keeps running through pause and stop and
        // is cut off only on destroy.
        Observable<String> requestData = findCarRepo
                .getLines(params)
                .compose(getLifecycle().bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread());

        requestData.
                subscribe(new FindCarListResultAction(this), new FindCarListErrorHandler(this));
    }
}
