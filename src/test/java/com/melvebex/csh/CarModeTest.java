/*
 * Tests choosing a car in SetCarModeActivity, where a tap on a brand opens a CarLineFragment of
 * lines, from two callers. From the home tab, the choice is saved in PreferenceStore and on the
 * server. From an order form, it only fills the form. The openLines helper waits for the brand
 * rows, clicks a hot brand by id, and waits for the line fragment's view; pickLine must come after
 * it. ErrorPathsTest reuses both helpers.
 */
package com.melvebex.csh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvebex.csh.act.MainActivity;
import com.melvebex.csh.act.PlaceOrderActivity;
import com.melvebex.csh.act.SetCarModeActivity;
import com.melvebex.csh.adapter.BrandListAdapter;
import com.melvebex.csh.adapter.LineListAdapter;
import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.api.UserApi;
import com.melvebex.csh.fragment.CarLineFragment;
import com.melvebex.csh.model.CarBrand;
import com.melvebex.csh.util.PreferenceStore;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing a car (brand, then line): for me from the home tab, and for an order form. */
@RunWith(RobolectricTestRunner.class)
public class CarModeTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    @Test
    public void myCarIsSavedOnTheServerAndShownOnHome() throws Exception {
        // Login makes the save go to user 1, whose record is read back below.
        AppTestSupport.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_set_car).performClick();
        final SetCarModeActivity act = AppTestSupport.startNext(main, SetCarModeActivity.class);

        // Opening the lines, going back and opening them again checks that back on the lines
        // returns to the brands instead of closing.
        openLines(act, 8);
        act.onBackPressed();
        AppTestSupport.waitFor("the brands again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lineFragment(act) == null;
            }
        });
        openLines(act, 8);
        // firm 一汽丰田 [801], then 广汽丰田 [802 凯美瑞, ...]
        pickLine(act, 1);
        // Saving waits on the server, so the screen finishes later, not on the click itself.
        AppTestSupport.waitFor("the screen to close after saving", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return act.isFinishing();
            }
        });

        assertEquals(8, PreferenceStore.getInt("brandId"));
        assertEquals(802, PreferenceStore.getInt("lineId"));
        assertEquals("凯美瑞", PreferenceStore.getString("lineName"));
        // toBlocking().first() waits for the single reply, so the server's copy of the user is
        // read synchronously.
        JSONObject user = new JSONObject(new UserApi().getUser(1).toBlocking().first())
                .getJSONObject("entity").getJSONObject("data");
        assertEquals(8, user.getInt("brandId"));
        assertEquals(802, user.getInt("lineId"));
        // Once a car is set, home swaps the set-car prompt for the brand logo.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_brand_logo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_set_car).getVisibility());
    }

    @Test
    public void carForAnOrderGoesBackToTheFormOnly() {
        Intent form = new Intent().putExtra(PlaceOrderActivity.EXTRA_TYPE, 1);
        PlaceOrderActivity order = Robolectric.buildActivity(PlaceOrderActivity.class, form).setup().get();
        order.findViewById(R.id.rl_car_mode).performClick();
        SetCarModeActivity left = AppTestSupport.startNext(order, SetCarModeActivity.class);
        // back on the brands leaves
        left.onBackPressed();
        assertTrue(left.isFinishing());
        order.findViewById(R.id.rl_car_mode).performClick();
        SetCarModeActivity act = AppTestSupport.startNext(order, SetCarModeActivity.class);

        openLines(act, 7);
        // firm 一汽-大众 [701 速腾, 702 迈腾], 上汽大众 [703 朗逸, ...]
        pickLine(act, 2);

        // Here the screen finishes at once, with no waitFor, since nothing is saved to the server.
        assertTrue(act.isFinishing());
        // The form joins the brand and the line with a hyphen.
        assertEquals("大众-朗逸", ((TextView) order.findViewById(R.id.tv_car_mode)).getText().toString());
        // An empty lineName shows the order's choice was not stored as the user's car.
        assertEquals("", PreferenceStore.getString("lineName"));
    }

    @Test
    public void brandMapPutsHotFirstThenTheLettersAndTheBrandPageKnowsTheirRows() {
        // The keys arrive in the order B, hot, D, A, to show that parsing reorders them.
        String reply = "{\"code\":0,\"message\":\"\",\"entity\":{\"data\":{\"list\":{"
                + "\"B\":[{\"brandId\":2,\"brandName\":\"宝马\"},{\"brandId\":3,\"brandName\":\"奔驰\"}],"
                + "\"hot\":[{\"brandId\":3,\"brandName\":\"奔驰\"}],"
                + "\"D\":[{\"brandId\":7,\"brandName\":\"大众\"}],"
                + "\"A\":[{\"brandId\":1,\"brandName\":\"奥迪\"}]}}}}";
        Map<String, List<CarBrand>> brands = ResponseUtil.parseCarBrands(reply);
        // hot comes first, then the letters in alphabetical order.
        assertEquals("[hot, A, B, D]", brands.keySet().toString());

        BrandListAdapter groups = new BrandListAdapter(RuntimeEnvironment.getApplication(), brands);
        // One row per group: hot is row 0, A is 1 and B is 2; a letter with no brands gives -1.
        assertEquals(2, groups.getPositionForLetter("B"));
        assertEquals(-1, groups.getPositionForLetter("C"));
        assertEquals("D", groups.getLetterAt(groups.getCount() - 1));
    }

    /** Waits for the brands and taps the brand in the "hot" grid, the first row. */
    static void openLines(final SetCarModeActivity act, int brandId) {
        final ListView brands = (ListView) act.findViewById(R.id.lv_list);
        AppTestSupport.waitFor("the brands", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return brands.getChildCount() > 0;
            }
        });
        // Row 0 of the brand list holds the hot grid, gv_brands.
        GridView hot = (GridView) brands.getChildAt(0).findViewById(R.id.gv_brands);
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            if (((CarBrand) hot.getAdapter().getItem(i)).getBrandId() == brandId) {
                // hot.getChildAt(i) assumes that grid item has already been laid out.
                hot.performItemClick(hot.getChildAt(i), i, i);
            }
        }
        AppTestSupport.waitFor("the lines", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fragment being found is not enough: its view must exist before pickLine can
                // reach its list.
                return lineFragment(act) != null && lineFragment(act).getView() != null;
            }
        });
    }

    static void pickLine(SetCarModeActivity act, int position) {
        ListView lines = (ListView) lineFragment(act).getView().findViewById(R.id.lv_list);
        assertTrue(lines.getAdapter() instanceof LineListAdapter);
        // Positions count lines across the firms: with 一汽-大众 holding 701 and 702, position 2 is
        // 703 朗逸.
        lines.performItemClick(null, position, position);
    }

    private static CarLineFragment lineFragment(SetCarModeActivity act) {
        // The line fragment is looked up by a tag equal to its class name.
        return (CarLineFragment) act.getSupportFragmentManager().findFragmentByTag(CarLineFragment.class.getName());
    }
}
