/*
 * City picker: loads the grouped city list through CityPresenter and shows it with a letter side
 * bar, while the Baidu location client tries to find the device's city. An accepted location fix
 * goes to CityPresenter.loadLocation, whose answer arrives in onLocationFound or onLocationFailed
 * and fills or hides the located-city row. Picking a list row or the located row stores myCityId
 * and myCityName in PreferenceStore, and located results store location_cityId and
 * location_cityName. Each exit through back() seeds defaults when nothing is stored, posts
 * CityChangedEvent if the shared cityChanged flag was set, stops the location client and finishes.
 */
package com.melvebex.csh.act;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.adapter.CityListAdapter;
import com.melvebex.csh.event.CityChangedEvent;
import com.melvebex.csh.listener.CityCallback;
import com.melvebex.csh.model.City;
import com.melvebex.csh.model.LocationCity;
import com.melvebex.csh.mvp.BaseMvpRxActivity;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.CityPresenter;
import com.melvebex.csh.util.Logger;
import com.melvebex.csh.util.PreferenceStore;
import com.melvebex.csh.view.PageStateLayout;
import com.melvebex.csh.view.SideBar;
import com.melvebex.csh.view.dialog.SingleButtonDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 城市选择
 */
public class LocationActivity
        extends BaseMvpRxActivity
        implements
        AdapterView.OnItemClickListener,
        CityCallback,
        PageStateLayout.OnReloadListener,
        SideBar.OnTouchingLetterChangedListener {

    /**
     * Stored by back() as both the chosen and the located city when neither has ever been saved,
     * paired with the R.string.bj name.
     */
    public static final int DEFAULT_CITY_ID = 613;
    // 判断城市是否改变的标志
    private boolean cityChanged = false;
    private CityListAdapter cityAdapter;
    /**
     * Passed with the permission request and checked in onRequestPermissionsResult to recognise
     * its answer.
     */
    public static final int PERMISSION_REQUEST_CODE = 0x8888;

    @Bind(R.id.lv_list)
    ListView mListView;
    @Bind(R.id.tv_alert)
    TextView tv_alert;
    @Bind(R.id.bar_side)
    SideBar mSidebar;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.tv_location_info) TextView tv_location_info;
    @Bind(R.id.ll_location) LinearLayout ll_location;

    /**
     * Stays null until onLocationFound; onLocClick does nothing while it is null.
     */
    private LocationCity locationCity; // 当前定位城市
    private PageStateLayout pageStateLayout;

    /**
     * Created in checkPermissions, which onCreate calls before anything else uses it; back() and
     * onDestroy assume it exists.
     */
    public LocationClient locationClient;
    public BDLocationListener locationListener = new LocationReceiver();

    @Override
    protected MvpPresenter createPresenter() {
        return createLocationPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LocationActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LocationActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // The inflated location layout goes into a page-state wrapper and is attached before
        // ButterKnife binds, so its views can be found.
        ViewGroup vg = (ViewGroup) findViewById(R.id.fl_content);
        pageStateLayout = new PageStateLayout(this);
        View content = View.inflate(this, R.layout.layout_location, null);
        pageStateLayout.setContentView(content);
        pageStateLayout.setOnReloadListener(this);
        vg.addView(pageStateLayout);
        ButterKnife.bind(this);
        // checkPermissions must run first because it creates locationClient; the list and side bar
        // setup then need the bound views.
        checkPermissions();
        initListView();
        loadCities();
    }


    private void checkPermissions() {
        locationClient = new LocationClient(getApplicationContext());
        // Permissions are read for the hard-coded package name. Location starts if either one is
        // granted, and both are requested only when neither is.
        int gps_permission =
                getPackageManager().checkPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION, "com.melvebex.csh");
        int net_permission =
                getPackageManager().checkPermission(
                        Manifest.permission.ACCESS_COARSE_LOCATION, "com.melvebex.csh");
        Logger.error("gps:" + (gps_permission == PackageManager.PERMISSION_GRANTED));
        Logger.error("net:" + (net_permission == PackageManager.PERMISSION_GRANTED));
        if (net_permission != PackageManager.PERMISSION_GRANTED
                && gps_permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    }, PERMISSION_REQUEST_CODE);
        } else {
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // grantResults follows the order of the requested array: index 0 is coarse and index 1
            // is fine. Either one starts location, as in checkPermissions; a cancelled request
            // arrives empty.
            boolean coarse = grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED;
            boolean fine = grantResults.length > 1 && grantResults[1] ==
                    PackageManager.PERMISSION_GRANTED;
            if (coarse || fine) {
                Logger.error("授权成功");
                startLocation();
            } else {
                Logger.error("授权失败");
                new SingleButtonDialog(this).setMessage(R.string.permission_denied_location).show();
                // A denial takes the same path as a rejected fix: 21509 is not 21510, so the
                // generic failure text shows.
                onLocationFailed(21509);
            }
        }
    }

    private void startLocation() {
        // Registers the receiver before starting; the client is only started from here, either
        // directly or after a grant.
        locationClient.registerLocationListener(locationListener);
        Logger.debug("开始定位");
        LocationClientOption option =
                new LocationClientOption();
        // 设置定位模式，高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll"); // 坐标系类型
        // With a 1000 scan span the client keeps reporting fixes, so the receiver stops it itself
        // once a fix is accepted.
        option.setScanSpan(1000);
        // Address data is needed because the receiver passes province, city and district to the
        // presenter.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setIgnoreKillProcess(false);
        option.setIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
        locationClient.start();
    }


    private void initListView() {
        View footView = View.inflate(this, R.layout.layout_location_footview, null);
        // The footer is added as non-selectable, so tapping it does not reach onItemClick.
        mListView.addFooterView(footView, null, false);
        mListView.setOnItemClickListener(this);
        // The side bar shows the touched letter in tv_alert and reports it to
        // onTouchingLetterChanged.
        mSidebar.setTextView(tv_alert);
        mSidebar.setOnTouchingLetterChangedListener(this);
    }

    private void loadCities() {
        CityPresenter p = (CityPresenter) getPresenter();
        p.loadCities();
    }

    private void showCities(Map<String, List<City>> cities) {
        // A null or empty map shows the empty page. Otherwise the adapter is created once, and
        // later refills reuse it through setGroups.
        if (cities == null || cities.size() <= 0) {
            pageStateLayout.setPageState(PageStateLayout.STATE_EMPTY);
            return;
        }
        pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
        if (cityAdapter == null) {
            cityAdapter = new CityListAdapter(this, cities);
            mListView.setAdapter(cityAdapter);
        } else {
            cityAdapter.setGroups(cities);
            cityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 定位监听类
     */
    private class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only fixes whose type is one of these three codes are used; any other type is logged
            // and reported as failure code 21509.
            if (location.getLocType() == 61
                    || location.getLocType() == 161
                    || location.getLocType() == 66) {
                String province = location.getProvince();
                String city = location.getCity();
                String district = location.getDistrict();
                double lat = location.getLatitude();
                double lon = location.getLongitude();
                Logger.error("百度定位：" + lat + "--" + lon);
                // Coordinates are narrowed from double to float for storage.
                PreferenceStore.putFloat("latitude", (float) lat);
                PreferenceStore.putFloat("longitude", (float) lon);
                CityPresenter p = (CityPresenter) LocationActivity.this.getPresenter();
                p.loadLocation(province, city, district, lat, lon);
                // The client is stopped only here, so rejected fixes leave it running. Each later
                // failure shows the failure text again until a fix is accepted or the screen
                // closes.
                locationClient.stop(); // 停止定位
            } else {
                Logger.error("定位失败：" + location.getLocType());
                onLocationFailed(21509);
            }
        }
    }


    protected CityPresenter createLocationPresenter() {
        return new CityPresenter(this, this);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        // A screen closed without back() stops the client too, so no fix reaches it afterwards.
        locationClient.stop();
        super.onDestroy();
    }

    @OnClick(R.id.tv_back)
    void back() {
        // Defaults are seeded only when both ids are 0 and both names are empty, that is, when no
        // city was ever chosen or located.
        int myCityId = PreferenceStore.getInt("myCityId");
        String myCityName = PreferenceStore.getString("myCityName");
        int locationCityId = PreferenceStore.getInt("location_cityId");
        String locationCityName = PreferenceStore.getString("location_cityName");
        if (myCityId == 0
                && TextUtils.isEmpty(myCityName)
                && locationCityId == 0
                && TextUtils.isEmpty(locationCityName)) {
            Logger.debug("没有定位&没有手动选择过");
            PreferenceStore.putInt("location_cityId", DEFAULT_CITY_ID);
            PreferenceStore.putInt("myCityId", DEFAULT_CITY_ID);
            PreferenceStore.putString("location_cityName", getString(R.string.bj));
            PreferenceStore.putString("myCityName", getString(R.string.bj));
            // Seeding counts as a change, so CityChangedEvent is posted for it too.
            cityChanged = true;
        }
        if (cityChanged) {
            EventBus.getDefault().post(new CityChangedEvent());
        }
        // Stops the client only if it is running; onDestroy stops it again when the screen is torn
        // down.
        if (locationClient.isStarted()) {
            locationClient.stop();
        }
        finish();
    }


    public void onCitiesLoaded(Map<String, List<City>> cities) {
        showCities(cities);
    }

    @Override
    public void onError(Throwable e) {
        pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
    }

    @Override
    public void onReload() {
        pageStateLayout.setPageState(PageStateLayout.STATE_LOADING);
        CityPresenter p = (CityPresenter) getPresenter();
        p.loadCities();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        City city = cityAdapter.getCityAt(position);
        // Saves and flags a change only for a different city; picking the current one again just
        // closes the screen.
        if (PreferenceStore.getInt("myCityId") != city.getCityId()) {
            cityChanged = true;
            PreferenceStore.putInt("myCityId", city.getCityId());
            PreferenceStore.putString("myCityName", city.getCityName());
            Logger.debug("保存手选：" + city.getCityId() + " , " + city.getCityName());
        }
        back();
    }

    @Override
    public void onLocationFound(LocationCity city) {
        locationCity = city;
        ll_location.setVisibility(View.VISIBLE);
        tv_location_info.setVisibility(View.GONE);
        String shi = getString(R.string.city_shi);
        // Strips the R.string.city_shi text from the name, for both display and storage.
        String city_name = city.getCityName().contains(shi)
                ? city.getCityName().replace(shi, "")
                : city.getCityName();
        tv_city.setText(city_name);
        // The location_ keys and the change flag are updated only when the located id differs from
        // the stored one.
        if (PreferenceStore.getInt("location_cityId") != city.getCityId()) {
            cityChanged = true;
            PreferenceStore.putInt("location_cityId", city.getCityId());
            PreferenceStore.putString("location_cityName", city_name);
        }
    }

    @Override
    public void onLocationFailed(int code) {
        // Code 21510 shows the city-not-open text; every other code, including the 21509 used for
        // denied permission and rejected fixes, shows the generic failure text. Both branches hide
        // the located-city row.
        if (code == 21510) {
            ll_location.setVisibility(View.GONE);
            tv_location_info.setText(R.string.your_city_not_open);
            tv_location_info.setVisibility(View.VISIBLE);
        } else {
            ll_location.setVisibility(View.GONE);
            tv_location_info.setText(R.string.location_failure2);
            tv_location_info.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if ("Top".equals(s)) {
            // Top scrolls to the first row of the list, including any header.
            mListView.setSelection(0);
        } else {
            if ("#".equals(s)) { // 最后是#,应该滑动到最后
                // The # entry is taken to be the last section, so the section name of the
                // adapter's last item is used to find where that section starts.
                String section_name
                        = cityAdapter
                        .getSectionName(cityAdapter.getCount() - 1);
                int position = cityAdapter.getSectionPosition(section_name);
                position += mListView.getHeaderViewsCount(); // 注意要加上header数量
                mListView.setSelection(position);
            } else {
                int position = cityAdapter.getSectionPosition(s);
                // Letters with no section return -1 and leave the list where it is.
                if (position != -1) {
                    position += mListView.getHeaderViewsCount(); // 注意要加上header数量
                    mListView.setSelection(position);
                }
            }
        }
    }

    @OnClick(R.id.ll_location)
    void onLocClick() {
        // Does nothing before a location is found. Otherwise it stores the located city as the
        // chosen one, with the same name stripping as onLocationFound, and closes the screen.
        if (locationCity != null) {
            String shi = getString(R.string.city_shi);
            String city_name = locationCity.getCityName().contains(shi)
                    ? locationCity.getCityName().replace(shi, "")
                    : locationCity.getCityName();
            if (PreferenceStore.getInt("myCityId") != locationCity.getCityId()) {
                cityChanged = true;
                PreferenceStore.putInt("myCityId", locationCity.getCityId());
                PreferenceStore.putString("myCityName", city_name);
                Logger.debug("保存手选：" + locationCity.getCityId() + " , " + city_name);
            }
            back();
        }
    }
}
