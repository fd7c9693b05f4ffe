/*
 * Runs the home tab: a pull-to-refresh list whose only content is a stack of header holders, under
 * a top bar showing the brand logo and city read from PreferenceStore. A HomePresenter drives
 * loading, and the HomeView callbacks either feed the holders or end the refresh. CarModeEvent and
 * CityChangedEvent make the bar reread its preferences, and the fragment stays registered on
 * EventBus from onCreate to onDestroy.
 */
package com.melvebex.csh.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.act.LocationActivity;
import com.melvebex.csh.act.SetCarModeActivity;
import com.melvebex.csh.event.CarModeEvent;
import com.melvebex.csh.event.CityChangedEvent;
import com.melvebex.csh.fragment.tab.base.BaseTabFragment;
import com.melvebex.csh.holder.HomeBrowseHolder;
import com.melvebex.csh.holder.HomeChannelHolder;
import com.melvebex.csh.holder.HomeImageLoopHolder2;
import com.melvebex.csh.holder.HomeMenuHolder2;
import com.melvebex.csh.holder.HomePromotionHolder;
import com.melvebex.csh.holder.HomeTipsHolder;
import com.melvebex.csh.listener.HomeView;
import com.melvebex.csh.model.HomeData;
import com.melvebex.csh.model.TopPicList;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.HomePresenter;
import com.melvebex.csh.transform.CircleBorderTransformation;
import com.melvebex.csh.util.PreferenceStore;
import com.melvebex.csh.view.PageStateLayout;
import com.melvebex.csh.view.list.RefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment2 extends BaseTabFragment implements HomeView, RefreshListView.OnRefreshLoadListener {
    @Bind(R.id.lv_list)       RefreshListView      mListView;
    @Bind(R.id.tv_set_car)    TextView             tv_set_car;
    @Bind(R.id.iv_brand_logo) ImageView            iv_brand_logo;
    @Bind(R.id.tv_location)   TextView             tv_location;
    private HomeImageLoopHolder2  loopHolder;
    private HomeMenuHolder2       menuHolder;
    private HomePromotionHolder promotionHolder;
    private HomeChannelHolder   channelHolder;
    private HomeTipsHolder      tipsHolder;

    @Override protected MvpPresenter createPresenter() {
        return createHomePresenter();
    }

    /**
     * Kept apart from createPresenter so a subclass can override it to supply another
     * HomePresenter; the fragment is passed for both constructor arguments.
     */
    protected HomePresenter createHomePresenter() {
        return new HomePresenter(this, this);
    }

    @Override public void onResume() {
        super.onResume();
        // loopHolder is only created in createContentView, so it can still be null here; the same
        // check guards stopLoop in onPause.
        if (loopHolder != null) {
            loopHolder.startLoop();
        }
        MobclickAgent.onPageStart("HomeFragment");
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
        if (loopHolder != null) {
            loopHolder.stopLoop();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy lets the @Subscribe methods
        // receive events for the fragment's whole lifetime, not just while it is resumed.
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override protected View createContentView() {
        View view = View.inflate(getActivity(), R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        // These run right after binding because they write to tv_set_car, iv_brand_logo and
        // tv_location; refreshLocation may open LocationActivity at once when no city is stored.
        refreshBrandLogo();
        refreshLocation();
        loopHolder = new HomeImageLoopHolder2(getActivity());
        menuHolder = new HomeMenuHolder2(getActivity());
        promotionHolder = new HomePromotionHolder(getActivity());
        channelHolder = new HomeChannelHolder(getActivity());
        tipsHolder = new HomeTipsHolder(getActivity());
        // Headers go in before setAdapter, which older ListView versions require, and false makes
        // them unselectable. The HomeBrowseHolder is not kept in a field, so bindData never feeds
        // it.
        mListView.addHeaderView(loopHolder.getItemView(), null, false);
        mListView.addHeaderView(menuHolder.getItemView(), null, false);
        mListView.addHeaderView(promotionHolder.getItemView(), null, false);
        mListView.addHeaderView(channelHolder.getItemView(), null, false);
        mListView.addHeaderView(new HomeBrowseHolder(getActivity()).getItemView(), null, false);
        mListView.addHeaderView(tipsHolder.getItemView(), null, false);
        mListView.setAdapter(new PlaceholderAdapter());
        // Load-more is switched off here, matching the empty onLoadMore; only pull-to-refresh
        // reaches onRefresh.
        mListView.setPullRefreshEnable(true);
        mListView.setLoadMoreEnable(false);
        mListView.setOnRefreshLoadListener(this);
        return view;
    }

    private void refreshBrandLogo() {
        String brandLogo = PreferenceStore.getString("brandLogo");
        // With no stored brandLogo the set-car text shows in place of the image; otherwise
        // loadBrandLogo swaps them and loads the picture.
        if (TextUtils.isEmpty(brandLogo)) {
            tv_set_car.setVisibility(View.VISIBLE);
            iv_brand_logo.setVisibility(View.GONE);
        } else {
            loadBrandLogo();
        }
    }

    private void refreshLocation() {
        int myCityId = PreferenceStore.getInt("myCityId");
        String myCityName = PreferenceStore.getString("myCityName");
        int locationCityId = PreferenceStore.getInt("location_cityId");
        String locationCityName = PreferenceStore.getString("location_cityName");
        // The myCity pair wins over the location_city pair, and each pair needs both a nonzero id
        // and a non-empty name. For example, myCityId 0 with location_cityId 5 and a name shows
        // the located name. With neither pair set, the bj string is shown and LocationActivity is
        // opened.
        if (myCityId != 0 && !TextUtils.isEmpty(myCityName)) {
            tv_location.setText(myCityName);
        } else if (locationCityId != 0 && !TextUtils.isEmpty(locationCityName)) {
            tv_location.setText(locationCityName);
        } else {
            tv_location.setText(R.string.bj);
            goLocation();
        }
    }

    @Override protected void loadData() {
        setState(PageStateLayout.STATE_CONTENT);
        long lastTime = PreferenceStore.getLong("initTime");
        // loadInitData runs only when more than DAY_IN_MILLIS (86,400,000 ms) has passed since
        // initTime; for example, 30 hours gives 108,000,000 ms, which is over the limit. loadCache
        // then always precedes loadHome.
        if (System.currentTimeMillis() - lastTime > DateUtils.DAY_IN_MILLIS) {
            ((HomePresenter) getPresenter()).loadInitData();
        }
        ((HomePresenter) getPresenter()).loadCache();
        ((HomePresenter) getPresenter()).loadHome();
    }

    @Override public void onHomeDataLoaded(TopPicList topPicList, HomeData data) {
        bindData(topPicList, data);
    }

    /**
     * Unlike onHomeDataLoaded, this also stamps the refresh time and ends the pull-to-refresh
     * state before binding.
     */
    @Override public void onHomeDataRefreshed(TopPicList topPicList, HomeData data) {
        mListView.updateRefreshTime();
        mListView.onLoadComplete();
        bindData(topPicList, data);
    }

    private void bindData(TopPicList topPicList, HomeData data) {
        // Both arguments must be non-null; only four holders are fed here, and channelHolder is
        // not updated.
        loopHolder.setData(topPicList.getList());
        menuHolder.setData(data.getServiceArr());
        promotionHolder.setData(data.getSpecialOffer());
        tipsHolder.setData(data.getUseCarNews());
    }

    /**
     * An error only ends the pull-to-refresh state; the holders keep what they last showed.
     */
    @Override public void onHomeError(final Throwable e) {
        mListView.onLoadComplete();
    }

    private void loadBrandLogo() {
        // The visibility swap is skipped when the image already shows, so repeated calls only
        // reload the picture.
        if (iv_brand_logo.getVisibility() != View.VISIBLE) {
            iv_brand_logo.setVisibility(View.VISIBLE);
            tv_set_car.setVisibility(View.GONE);
        }
        String brandLogo = PreferenceStore.getString("brandLogo");
        // Glide shows default_user_header while loading and on failure, cross-fades in, and
        // applies CircleBorderTransformation with the line_d7d7d7 colour.
        Glide.with(getActivity())
             .load(brandLogo)
             .placeholder(R.drawable.default_user_header)
             .error(R.drawable.default_user_header)
             .crossFade()
             .transform(
                     new CircleBorderTransformation(getActivity(),
                             1, getResources().getColor(R.color.line_d7d7d7)))
             .into(iv_brand_logo);
    }

    @OnClick({ R.id.tv_set_car, R.id.iv_brand_logo }) void goSetCar() {
        startActivity(new Intent(getActivity(), SetCarModeActivity.class));
    }

    @OnClick(R.id.tv_location) void goLocation() {
        startActivity(new Intent(getActivity(), LocationActivity.class));
    }

    /**
     * Both subscribers ignore the event payload and reread PreferenceStore, so the preferences
     * must be written before the event is posted.
     */
    @Subscribe public void onBrandLogoChanged(CarModeEvent event) {
        refreshBrandLogo();
    }

    @Subscribe public void onCityChanged(CityChangedEvent event) {
        refreshLocation();
    }

    /**
     * A pull refresh reloads only the home data; unlike loadData, it skips loadCache and the daily
     * loadInitData check.
     */
    @Override public void onRefresh() {
        ((HomePresenter) getPresenter()).loadHome();
    }

    @Override public void onLoadMore() {
    }

    // Empty adapter; the list only shows its header views.
    private class PlaceholderAdapter extends BaseAdapter {
        /**
         * With a count of zero the list asks this adapter for no rows, so getView is never used
         * for content.
         */
        @Override public int getCount() {
            return 0;
        }

        @Override public Object getItem(int position) {
            return null;
        }

        @Override public long getItemId(int position) {
            return 0;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            return new View(getContext());
        }
    }
}
