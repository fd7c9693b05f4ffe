/*
 * Tests the city chooser and the province/city/county picker. Each test instance registers itself
 * on the default EventBus and records every CityChangedEvent, so tests can count how many city
 * changes were announced. open sets the stub.location system property when given, then builds the
 * location screen and waits for its open-city list. info waits until the location line leaves its
 * in-progress text or hides, and returns that text or null. tearDown unregisters from the bus and
 * clears the property, so neither carries over into later tests.
 */
package com.melvebex.csh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvebex.csh.AppTestSupport;
import com.melvebex.csh.R;
import com.melvebex.csh.act.LocationActivity;
import com.melvebex.csh.act.PlaceOrderActivity;
import com.melvebex.csh.adapter.CityListAdapter;
import com.melvebex.csh.event.CityChangedEvent;
import com.melvebex.csh.model.Province;
import com.melvebex.csh.model.SupportOrder;
import com.melvebex.csh.util.PreferenceStore;
import com.melvebex.csh.view.dialog.city.CityPickResult;
import com.melvebex.csh.view.dialog.city.CityPickerDialog;
import com.melvebex.csh.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Choosing a city, and the province/city/county picker of the order form. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    /**
     * Events received by this test instance, in order of arrival.
     */
    private final List<Object> events = new ArrayList<>();

    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    @Before
    public void setUp() {
        // Registering in setUp pairs with the unregister in tearDown; without it, a finished test
        // instance would keep collecting events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        System.clearProperty("stub.location");
    }

    @Subscribe
    public void onCityChanged(CityChangedEvent event) {
        events.add(event);
    }

    /**
     * A fix is comma-separated latitude, longitude, province, city and county, as in the tests
     * below. Passing null leaves the property unchanged, so callers clear it first when they want
     * no fix.
     */
    static LocationActivity open(String fix) {
        if (fix != null) {
            System.setProperty("stub.location", fix);
        }
        LocationActivity page = Robolectric.buildActivity(LocationActivity.class).setup().get();
        AppTestSupport.waitFor("the open cities", () -> ((ListView) page.findViewById(R.id.lv_list)).getAdapter() != null);
        return page;
    }

    static String info(LocationActivity page) {
        // The wait ends when the line is hidden or its text is no longer 正在定位…; a hidden line is
        // reported as null.
        AppTestSupport.waitFor("the location's outcome", () -> !page.findViewById(R.id.tv_location_info).isShown()
                || !"正在定位…".equals(((TextView) page.findViewById(R.id.tv_location_info)).getText().toString()));
        return page.findViewById(R.id.tv_location_info).isShown()
                ? ((TextView) page.findViewById(R.id.tv_location_info)).getText().toString() : null;
    }

    /** The located city (name without 市) is kept as the located one; tapping it chooses it and the change is told. */
    @Test
    public void locatedCityIsShownAndChosen() {
        LocationActivity page = open("39.91,116.40,北京市,北京市,东城区");
        AppTestSupport.waitFor("the located city", () -> page.findViewById(R.id.ll_location).isShown());
        // The city is shown without 市, and its id 613 and the latitude are saved under the
        // location keys.
        assertEquals("北京", ((TextView) page.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(613, PreferenceStore.getInt("location_cityId"));
        assertEquals(39.91f, PreferenceStore.getFloat("latitude"), 0.001f);

        ShopListTest.tap(page.findViewById(R.id.ll_location));
        assertTrue(page.isFinishing());
        // Only tapping the located city saves it under the chosen-city keys, finishes the page and
        // sends exactly one change event.
        assertEquals(613, PreferenceStore.getInt("myCityId"));
        assertEquals("北京", PreferenceStore.getString("myCityName"));
        assertEquals(1, events.size());
    }

    @Test
    public void cityNotOpenFailedFixAndRefusedPermission() {
        // A fix in a city missing from the open list yields the not-open message rather than a
        // located city.
        assertEquals("您所在的城市暂未开通服务，请在下方选择城市", info(open("23.02,113.75,广东省,东莞市,莞城区")));
        // Clearing the property gives the next page no fix, which produces the failure message.
        System.clearProperty("stub.location");
        assertEquals("定位失败，请在下方选择城市", info(open(null)));

        LocationActivity refused = open(null);
        // Both answers are denied, so the page shows its permission dialog, whose message is read
        // from the latest dialog.
        refused.onRequestPermissionsResult(LocationActivity.PERMISSION_REQUEST_CODE,
                new String[]{"c", "f"}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("未获得定位权限，请在设置中允许车服务使用定位",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
    }

    /** A cancelled request (no answers) is a refusal; approximate location alone locates. */
    @Test
    public void cancelledRequestAndApproximateLocationOnly() {
        LocationActivity cancelled = open(null);
        // Empty name and result arrays, as a cancelled request delivers, are treated like a
        // refusal.
        cancelled.onRequestPermissionsResult(LocationActivity.PERMISSION_REQUEST_CODE, new String[0], new int[0]);
        assertEquals("未获得定位权限，请在设置中允许车服务使用定位",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());

        LocationActivity coarse = open(null);
        // The first attempt is stopped before a fix is set, and then only the first of the two
        // answers is granted; the located city must still appear.
        coarse.locationClient.stop();
        System.setProperty("stub.location", "39.91,116.40,北京市,北京市,东城区");
        coarse.onRequestPermissionsResult(LocationActivity.PERMISSION_REQUEST_CODE,
                new String[]{"c", "f"}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        AppTestSupport.waitFor("the located city", () -> coarse.findViewById(R.id.ll_location).isShown());
    }

    /** The open cities A-Z with their group titles and the side bar; leaving with nothing kept keeps 北京. */
    @Test
    public void openCitiesByLetterAndBeijingByDefault() {
        LocationActivity page = open(null);
        ListView lv = page.findViewById(R.id.lv_list);
        CityListAdapter cities = (CityListAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        // Seven rows, with B as the first section.
        assertEquals(7, cities.getCount());
        assertEquals("B", cities.getSectionName(0));
        int s = cities.getSectionPosition("S");
        assertEquals("S", ((TextView) cities.getView(s, null, lv).findViewById(R.id.tv_city_group)).getText().toString());
        // The group title is shown only on a section's first row, so the row after S's first one
        // hides it.
        assertFalse(cities.getView(s + 1, null, lv).findViewById(R.id.tv_city_group).getVisibility() == android.view.View.VISIBLE);
        // the side bar scrolls the list towards the letter (the short list stops at its end) and back to the top
        page.onTouchingLetterChanged("S");
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the posted scroll; the list is short, so "S" only proves that it moved off
        // the top.
        assertTrue(lv.getFirstVisiblePosition() > 0);
        page.onTouchingLetterChanged("Top");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, lv.getFirstVisiblePosition());

        // Leaving without a kept city stores 613 and 北京 as the default and sends one change event.
        page.onBackPressed();
        assertEquals(613, PreferenceStore.getInt("myCityId"));
        assertEquals("北京", PreferenceStore.getString("location_cityName"));
        assertEquals(1, events.size());
    }

    /** Cities of the same name in two provinces keep their own counties; a province without cities shows a blank row, and OK then picks nothing. */
    @Test
    public void regionPickerKeepsSameNamedCitiesApart() {
        // Both 北京 and 天津 hold a city named 市辖区 with different counties, and 新区 has no cities at
        // all.
        List<Province> provinces = new Gson().fromJson("[{provinceId:1,provinceName:'北京',cityArr:[{cityId:11,cityName:'市辖区',"
                + "countyArr:[{countyId:111,countyName:'东城区'}]}]},{provinceId:2,provinceName:'天津',cityArr:[{cityId:21,cityName:'市辖区',"
                + "countyArr:[{countyId:211,countyName:'和平区'},{countyId:212,countyName:'河西区'}]}]},{provinceId:3,provinceName:'新区',cityArr:[]}]",
                new TypeToken<List<Province>>() { }.getType());
        CityPickerDialog picker = new CityPickerDialog(Robolectric.buildActivity(Activity.class).setup().get(), provinces);
        List<CityPickResult> picked = new ArrayList<>();
        picker.setOnCitySelectedListener(picked::add);
        picker.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.id_county)).setCurrentItem(1);
        ShopListTest.tap(dialog.findViewById(R.id.tv_ok));
        assertEquals(111, picked.get(0).getCountyId());

        picker.show();
        ((WheelView) dialog.findViewById(R.id.id_province)).setCurrentItem(2);
        ShopListTest.tap(dialog.findViewById(R.id.tv_ok));
        assertEquals(1, picked.size());
        assertFalse(dialog.isShowing());
    }

    /** The order form's region: turning the province wheel refills the city and county wheels; OK gives the three. */
    @Test
    public void regionPickerLinksItsWheels() {
        AppTestSupport.login();
        // The extras match what the shop page sends when booking: type -1, the shop id and its
        // order types, as ShopDetailTest.callAndBook checks.
        PlaceOrderActivity form = Robolectric.buildActivity(PlaceOrderActivity.class,
                new Intent().putExtra("type", -1).putExtra("shopId", 1).putExtra("group", new Gson().<ArrayList<SupportOrder>>fromJson(
                        "[{orderType:5,orderTypeName:'保养'}]", new TypeToken<ArrayList<SupportOrder>>() { }.getType()))).setup().get();
        AppTestSupport.waitFor("the regions", () -> form.findViewById(R.id.tv_commit).isShown());
        ShopListTest.tap(form.findViewById(R.id.rl_make_city));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.id_province)).setCurrentItem(3);
        WheelView city = dialog.findViewById(R.id.id_city);
        assertEquals(0, city.getCurrentItem());
        city.setCurrentItem(1);
        ((WheelView) dialog.findViewById(R.id.id_county)).setCurrentItem(1);
        ShopListTest.tap(dialog.findViewById(R.id.tv_ok));
        assertEquals("广东省 深圳 福田区", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
    }
}
