/*
 * Drives the buy-car screens under Robolectric against the stub server, checking only what the
 * views show and the Intents they start. Each test builds an activity, polls with
 * AppTestSupport.waitFor until the data loaded off the main thread has appeared, and then acts
 * through clicks or direct listener calls. It then checks the Intent or result handed to the next
 * screen. The shared helpers find views by their visible text, wait for a given number of cars,
 * pick filter options, scroll the RefreshListView to its end, and settle background work by
 * sleeping and then draining the main looper.
 */
package com.melvebex.csh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvebex.csh.act.BuyCarActivity;
import com.melvebex.csh.act.BuyCarBrandActivity;
import com.melvebex.csh.act.BuyCarListActivity;
import com.melvebex.csh.act.MainActivity;
import com.melvebex.csh.adapter.BuyCarAdapter;
import com.melvebex.csh.adapter.HotBrandAdapter;
import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.CarBrand;
import com.melvebex.csh.model.ConfigObject;
import com.melvebex.csh.model.FindCarList;
import com.melvebex.csh.view.list.RefreshListView;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The buy-car pages: the buy-car home, the brand picker and the car list, on the stub server's cars. */
@RunWith(RobolectricTestRunner.class)
public class BuyCarTest {
    /**
     * Every assertion below leans on the stub server's fixed data, such as 10 hot brands and 35
     * cars in all, so the rule must be in place for each test.
     */
    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    @Test
    public void buyCarPageOpensTheCarListForEachChoice() {
        // setup() takes the activity through create, start and resume, so its views exist, but the
        // menu data may still be loading.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor("the home menu", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(main.getWindow().getDecorView(), "新车") != null;
            }
        });
        View menu = findText(main.getWindow().getDecorView(), "新车");
        View parent = menu;
        // Climbs from the label to its enclosing AdapterView, the menu grid, so the click goes
        // through the grid's item listener with a real position; the label must sit inside an
        // AdapterView for this loop to end.
        while (!(parent instanceof AdapterView)) {
            parent = (View) parent.getParent();
        }
        AdapterView<?> grid = (AdapterView<?>) parent;
        // Maps the label back to its adapter position, which performItemClick then uses both as
        // the position and as the id.
        int position = grid.getPositionForView(menu);
        grid.performItemClick(menu, position, position);
        BuyCarActivity buyCar = AppTestSupport.startNext(main, BuyCarActivity.class);
        final GridView hot = waitForBuyCarPage(buyCar);

        // Ten is the count of hot brands in the stub data.
        assertEquals(10, hot.getAdapter().getCount());
        assertTrue(buyCar.findViewById(R.id.tv_more_brand).isShown());
        View banner = buyCar.findViewById(R.id.viewpager);
        // A height above zero shows the banner was actually laid out, not merely marked visible.
        assertTrue(banner.isShown() && banner.getHeight() > 0);
        // Position 0 is the first hot brand, 奥迪, which the list screen must receive as key "b"
        // with value "1".
        hot.performItemClick(null, 0, 0);
        // assertCarList consumes the started Intent, so each check below sees only the start that
        // followed its own click.
        assertCarList(buyCar, "b", "1", "奥迪");
        // the grids of the conditions "p" and "c", in the server's order
        GridView country = (GridView) ((ViewGroup) buyCar.findViewById(R.id.ll_group)).getChildAt(1);
        // Item 1 is checked first, so the click below is known to choose 德系.
        assertEquals("德系", ((ConfigObject) country.getAdapter().getItem(1)).getValue());
        country.performItemClick(null, 1, 1);
        assertCarList(buyCar, "c", "2", "德系");
        // The SUV shortcut opens the list with the level key "l" and value "8".
        buyCar.findViewById(R.id.ll_suv_car).performClick();
        assertCarList(buyCar, "l", "8", "SUV");
    }

    @Test
    public void brandPickerHandsTheBrandToTheCarList() {
        // Building BuyCarActivity directly skips the home menu.
        BuyCarActivity buyCar = Robolectric.buildActivity(BuyCarActivity.class).setup().get();
        waitForBuyCarPage(buyCar);
        buyCar.findViewById(R.id.rl_more_brand).performClick();
        // peekNextStartedActivity leaves the Intent queued for startNext and keeps it, so the
        // picker's result can later be delivered against this same request.
        Intent asked = shadowOf(buyCar).peekNextStartedActivity();
        final BuyCarBrandActivity picker = AppTestSupport.startNext(buyCar, BuyCarBrandActivity.class);
        final ListView list = (ListView) picker.findViewById(R.id.lv_list);
        AppTestSupport.waitFor("the brands", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than one child means the header row plus at least one brand row.
                return list.getAdapter() != null && list.getChildCount() > 1;
            }
        });
        // the compact hot brands head the A-Z list
        GridView hot = (GridView) picker.findViewById(R.id.gv_hot_brand);
        // Four columns is the compact layout that the hot grid uses inside the picker's header.
        assertEquals(4, hot.getNumColumns());
        assertEquals(10, hot.getAdapter().getCount());
        // a tap on the header's title above the hot grid picks nothing
        tapHeaderTitle(picker, list);
        assertFalse(picker.isFinishing());

        // A 奥迪; B 宝马 奔驰 本田 别克 比亚迪; D 大众; F 丰田 ...: F is brand 7, row 8 below the header
        picker.onTouchingLetterChanged("F");
        AppTestSupport.waitFor("the letter F", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A first visible position of 8 means the list has jumped to the F section.
                return list.getFirstVisiblePosition() == 8;
            }
        });
        // Child 0 is the row now at the top, position 8, so the view and the position agree.
        list.performItemClick(list.getChildAt(0), 8, 8);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Hands the picker's result back to buyCar as an activity result; buyCar must then start
        // the car list for that brand.
        shadowOf(buyCar).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertCarList(buyCar, "b", "8", "丰田");
    }

    @Test
    public void carListFiltersResetsAndPagesToTheEnd() {
        // The extras copy what the buy-car page sends for its SUV shortcut.
        Intent suv = new Intent().putExtra("out_key", "l").putExtra("out_value", "8").putExtra("brandName", "SUV");
        final BuyCarListActivity act = Robolectric.buildActivity(BuyCarListActivity.class, suv).setup().get();
        final RefreshListView list = (RefreshListView) act.findViewById(R.id.lv_list);
        // Twelve is one page of cars.
        waitForCars(act, 12);
        LinearLayout tabs = (LinearLayout) act.findViewById(R.id.ll_filter_tab);
        // The fourth tab shows the incoming brandName, SUV, in place of its own label; the reset
        // below proves this by restoring 级别.
        assertEquals("[品牌, 价格, 国别, SUV]", AppTestSupport.visibleTexts(tabs).toString());

        // Child 2 is the 国别 tab.
        pick(act, tabs.getChildAt(2), "韩系");
        waitForCars(act, 1);
        // After a pick, the tab shows the chosen option instead of its title.
        assertEquals("韩系", ((TextView) tabs.getChildAt(2).findViewById(R.id.tv_tab_name)).getText().toString());
        // Combined with 韩系, this price range matches no car, so the screen falls back to its
        // recommendations.
        pick(act, tabs.getChildAt(1), "50万以上");
        AppTestSupport.waitFor("the recommended cars", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return act.findViewById(R.id.ll_empty_list).isShown();
            }
        });
        // The recommendations fill a separate list, lv_list_empty, with its own BuyCarAdapter.
        assertEquals(4, ((BuyCarAdapter) ((ListView) act.findViewById(R.id.lv_list_empty)).getAdapter()).getItems().size());
        // an empty answer without recommendations hides them; the next one with recommendations shows them again
        act.onFindCarSuccess(ResponseUtil.parseData("{count:0,list:[]}", FindCarList.class));
        assertFalse(act.findViewById(R.id.ll_empty_list).isShown());
        act.onFindCarSuccess(ResponseUtil.parseData("{count:0,list:[],recommendList:[{lineId:1,showName:'A4L'}]}", FindCarList.class));
        assertTrue(act.findViewById(R.id.ll_empty_list).isShown());

        // Reset clears every filter, including the SUV level that came in through the extras.
        act.findViewById(R.id.fl_reset).performClick();
        waitForCars(act, 12);
        assertEquals("[品牌, 价格, 国别, 级别]", AppTestSupport.visibleTexts(tabs).toString());
        // 35 cars: pages of 12, 12 and 11; the last says nextPage 0
        scrollToEnd(list);
        waitForCars(act, 24);
        scrollToEnd(list);
        waitForCars(act, 35);
        // The go-top button only appears once the list has scrolled well down.
        assertTrue(act.findViewById(R.id.iv_go_top).isShown());
        // Both sides equal means the counter reports the last page.
        assertEquals("6/6", ((TextView) act.findViewById(R.id.tv_page_num)).getText().toString());
        // This third scroll finds nextPage 0, so no load should follow; settle gives a stray
        // request time to show up in the count.
        scrollToEnd(list);
        settle();
        assertEquals(35, adapter(act).getItems().size());
        // The list stays shown, rather than being swapped for the empty or error page.
        assertTrue(list.isShown());
    }

    /**
     * Collapsed, the hot grid shows at most 10 brands, and all of a shorter list. With none, the
     * picker's header holds nothing focusable, so a tap on it reaches the list, and still picks nothing.
     */
    @Test
    public void fewOrNoHotBrands() {
        // The TypeToken carries the generic List<CarBrand> type, which Gson cannot read from a
        // plain class literal.
        List<CarBrand> three = new Gson().fromJson("[{brandId:1,brandName:'奥迪'},{brandId:2,brandName:'宝马'},{brandId:3,brandName:'奔驰'}]",
                new TypeToken<List<CarBrand>>() { }.getType());
        HotBrandAdapter hot = new HotBrandAdapter(RuntimeEnvironment.getApplication(), three, false);
        assertEquals(3, hot.getCount());
        // A null convertView makes the adapter build a fresh row; a non-null result shows the
        // third, last row can be built.
        assertNotNull(hot.getView(2, null, new GridView(RuntimeEnvironment.getApplication())));

        BuyCarBrandActivity picker = Robolectric.buildActivity(BuyCarBrandActivity.class).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.lv_list);
        // Only the adapter is awaited here, since the reply fed in next replaces the list anyway.
        AppTestSupport.waitFor("the brands", () -> list.getAdapter() != null);
        // An empty "hot" list with one lettered brand leaves the header with no hot grid content.
        picker.onBrandListLoaded(ResponseUtil.parseCarBrands("{code:0,message:'',entity:{data:{list:{hot:[],A:[{brandId:1,brandName:'奥迪'}]}}}}"));
        // Runs the UI updates that onBrandListLoaded posted.
        shadowOf(Looper.getMainLooper()).idle();
        tapHeaderTitle(picker, list);
        assertFalse(picker.isFinishing());
    }

    /** A real tap (down and up) on the "热门品牌" title in the picker's header. */
    private static void tapHeaderTitle(BuyCarBrandActivity picker, ListView list) {
        View title = findText(picker.getWindow().getDecorView(), "热门品牌");
        int[] at = new int[2];
        title.getLocationInWindow(at);
        int[] listAt = new int[2];
        list.getLocationInWindow(listAt);
        // Touch coordinates are relative to the list, so the window offsets are subtracted; +10
        // moves inside the title. Example: title at (30, 200) and list at (0, 150) give x = 40 and
        // y = 60.
        float x = at[0] - listAt[0] + 10;
        float y = at[1] - listAt[1] + 10;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share one timestamp, so the pair reads as a tap and not as a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the main looper's clock a second so any delayed tap handling runs before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @Test
    public void retryAfterAFailedFirstLoadBringsTheTabs() {
        // The current server URL is kept so it can be put back before the retry.
        String server = System.getProperty("csh.server.url");
        // Nothing listens on port 1 of the local host, so the connection is refused and the first
        // load fails.
        System.setProperty("csh.server.url", "http://127.0.0.1:1");
        final BuyCarListActivity act = Robolectric.buildActivity(BuyCarListActivity.class).setup().get();
        AppTestSupport.waitFor("the error page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return act.findViewById(R.id.tv_page_retry).isShown();
            }
        });
        // Restored before the retry click, so the retry reaches the stub server.
        System.setProperty("csh.server.url", server);
        act.findViewById(R.id.tv_page_retry).performClick();
        waitForCars(act, 12);
        // The filter tabs only appear after a load succeeds.
        assertTrue(act.findViewById(R.id.tab_group).isShown());
    }

    private static GridView waitForBuyCarPage(final BuyCarActivity buyCar) {
        final GridView hot = (GridView) buyCar.findViewById(R.id.gv_hot_brand);
        AppTestSupport.waitFor("the hot brands and the find-car grids", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two children of ll_group are the grids for the conditions "p" and "c"; until
                // both are present, the page is not fully loaded.
                return hot.getAdapter() != null && hot.isShown()
                        && ((ViewGroup) buyCar.findViewById(R.id.ll_group)).getChildCount() == 2;
            }
        });
        return hot;
    }

    private static void assertCarList(Activity from, String key, String value, String name) {
        // If nothing was started, next is null and the assertion below fails on the dereference.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(BuyCarListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(key, next.getStringExtra("out_key"));
        assertEquals(value, next.getStringExtra("out_value"));
        assertEquals(name, next.getStringExtra("brandName"));
    }

    /** Opens the tab's option panel and picks the option. */
    private static void pick(BuyCarListActivity act, View tab, String option) {
        tab.performClick();
        GridView options = (GridView) act.findViewById(R.id.gv_group);
        // Lets the option panel's data arrive and be drawn before it is checked.
        settle();
        assertTrue(options.isShown());
        assertEquals("不限", ((ConfigObject) options.getAdapter().getItem(0)).getValue());
        // Every option whose value matches is clicked; values are expected to be distinct, so one
        // click happens.
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (option.equals(((ConfigObject) options.getAdapter().getItem(i)).getValue())) {
                options.performItemClick(null, i, i);
            }
        }
    }

    private static void waitForCars(final BuyCarListActivity act, final int count) {
        AppTestSupport.waitFor(count + " cars", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requiring lv_list to be shown rules out the empty and error pages.
                return act.findViewById(R.id.lv_list).isShown() && adapter(act) != null
                        && adapter(act).getItems().size() == count;
            }
        });
    }

    private static BuyCarAdapter adapter(BuyCarListActivity act) {
        ListView list = (ListView) act.findViewById(R.id.lv_list);
        // ListView wraps its adapter in a HeaderViewListAdapter once it has headers or footers,
        // which this cast assumes RefreshListView adds.
        return list.getAdapter() == null ? null
                : (BuyCarAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** Scrolls to the last row and lets the list come to rest there, as a fling does. */
    private static void scrollToEnd(final RefreshListView list) {
        // setSelection jumps without firing scroll-state changes, so the fling and idle states are
        // replayed below for the list's load-more check.
        list.setSelection(list.getCount() - 1);
        AppTestSupport.waitFor("the end of the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getLastVisiblePosition() == list.getCount() - 1;
            }
        });
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Gives the io threads a moment and runs what they handed to the main looper. */
    private static void settle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        // Only shown TextViews match, so hidden copies of a label are skipped; the search is
        // depth-first and returns the first match in child order.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
