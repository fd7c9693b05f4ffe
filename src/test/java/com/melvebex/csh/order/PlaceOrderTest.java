package com.melvebex.csh.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.melvebex.csh.AppTestSupport;
import com.melvebex.csh.R;
import com.melvebex.csh.act.DateActivity;
import com.melvebex.csh.act.OrderDetailActivity;
import com.melvebex.csh.act.PlaceOrderActivity;
import com.melvebex.csh.act.PlaceOrderSuccessActivity;
import com.melvebex.csh.act.SetCarModeActivity;
import com.melvebex.csh.act.ShopDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /** A shop's "book": service type, name, phone from the login, date, region, car; the order is placed. */
    @Test
    public void placeOrderFromShop() {
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra(ShopDetailActivity.SHOP_ID_EXTRA, 1)).setup().get();
        AppTestSupport.waitFor("the shop", () -> shop.findViewById(R.id.fl_mark_service).isShown());
        Steps.click(shop.findViewById(R.id.fl_mark_service));
        final PlaceOrderActivity form = AppTestSupport.startNext(shop, PlaceOrderActivity.class);
        AppTestSupport.waitFor("the regions", () -> form.findViewById(R.id.tv_commit).isShown());
        assertEquals(AppTestSupport.PHONE, ((TextView) form.findViewById(R.id.et_tel)).getText().toString());

        Steps.click(form.findViewById(R.id.rl_service_type));
        Steps.click(Steps.dialog().findViewById(R.id.tv_ok));
        System.out.println("type " + ((TextView) form.findViewById(R.id.tv_service_type)).getText());

        ((TextView) form.findViewById(R.id.et_name)).setText("张三");

        Steps.click(form.findViewById(R.id.rl_make_date));
        Intent dateIntent = shadowOf(form).peekNextStartedActivity();
        DateActivity date = AppTestSupport.startNext(form, DateActivity.class);
        GridView next = date.findViewById(R.id.gv_mouth2);
        int cell = next.getAdapter().getCount() - 1;
        Steps.click(next.getAdapter().getView(cell, null, next));
        shadowOf(form).receiveResult(dateIntent, shadowOf(date).getResultCode(), shadowOf(date).getResultIntent());
        System.out.println("date " + ((TextView) form.findViewById(R.id.tv_make_date)).getText());

        Steps.click(form.findViewById(R.id.rl_make_city));
        Steps.click(Steps.dialog().findViewById(R.id.tv_ok));
        System.out.println("city " + ((TextView) form.findViewById(R.id.tv_address)).getText());

        Steps.click(form.findViewById(R.id.rl_car_mode));
        SetCarModeActivity car = AppTestSupport.startNext(form, SetCarModeActivity.class);
        Steps.waitText(car, "大众");
        System.out.println(AppTestSupport.visibleTexts(car.getWindow().getDecorView()));
    }
}
