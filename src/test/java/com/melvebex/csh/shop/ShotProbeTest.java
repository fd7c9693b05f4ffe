package com.melvebex.csh.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melvebex.csh.AppTestSupport;
import com.melvebex.csh.R;
import com.melvebex.csh.StartApp;
import com.melvebex.csh.act.ShopDetailActivity;
import com.melvebex.csh.act.ShopListActivity;
import com.melvebex.csh.act.LocationActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotProbeTest {
    static void shot(Activity a, String name) throws Exception {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        java.lang.reflect.Method m = StartApp.class.getDeclaredMethod("save", View.class, File.class);
        m.setAccessible(true);
        m.invoke(null, a.getWindow().getDecorView(), new File("/tmp/build/c3-" + name + ".png"));
    }

    @Test
    public void shots() throws Exception {
        AppTestSupport.startServer();
        System.setProperty("stub.location", "39.91,116.40,北京市,北京市,东城区");
        ShopListActivity list = ShopListTest.open(new Intent().putExtra("from", 1));
        shot(list, "list");
        ShopListTest.tap(list.findViewById(R.id.rl_all_service));
        shot(list, "service");
        ShopDetailActivity d = ShopDetailTest.open(1);
        shot(d, "detail");
        LocationActivity l = LocationTest.open("39.91,116.40,北京市,北京市,东城区");
        AppTestSupport.waitFor("x", () -> l.findViewById(R.id.ll_location).isShown());
        shot(l, "location");
        System.clearProperty("stub.location");
        AppTestSupport.stopServer();
    }
}
