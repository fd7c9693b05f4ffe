/*
 * Saves the user's chosen brand and line as their favorite car. It sends a user update for the id
 * stored in PreferenceStore, then subscribes FavoriteCarAction and FavoriteCarErrorAction to the
 * lifecycle-bound result delivered on the main thread.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.UserApi;
import com.melvebex.csh.listener.ProgressView;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.mvp.rx.RxLifeFragment;
import com.melvebex.csh.net.RequestParams;
import com.melvebex.csh.util.PreferenceStore;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CarModelPresenter extends MvpPresenter<ProgressView, RxLifeFragment> {

    private final UserApi userRepo;

    public CarModelPresenter(ProgressView view, RxLifeFragment lifecycle) {
        super(view, lifecycle);
        userRepo = new UserApi();
    }

    public void setFavoriteCar(int brandId, int lineId) {
        RequestParams params = new RequestParams();
        params.put("brandId", brandId);
        params.put("lineId", lineId);
        // The user id is read from preferences at call time rather than passed in, so callers
        // supply only the car identifiers.
        int userId = PreferenceStore.getInt("userId");
        Observable<String> requestData = userRepo.updateUser(userId, params)
            .compose(getLifecycle().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread());
        requestData.subscribe(new FavoriteCarAction(this), new FavoriteCarErrorAction(this));
    }
}
