/*
 * Drives MainActivity's home tab under Robolectric against the server the stubServer rule runs for
 * each test, and checks both what the tab shows and which Intent each tap starts. Every test opens
 * the screen through openMain or openHome, which store the controller and activity in fields.
 * tearDown destroys only the last controller stored, so a test that reopens the screen destroys
 * the earlier one itself first. Taps go through helpers that find views by walking up from known
 * ids, then read the started Intent from the activity's shadow. Preferences and cache directories
 * carry state from one opening to the next within a test.
 */
package com.melvebex.csh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvebex.csh.act.BrowseHistoryActivity;
import com.melvebex.csh.act.BuyCarActivity;
import com.melvebex.csh.act.LocationActivity;
import com.melvebex.csh.act.MainActivity;
import com.melvebex.csh.act.ProtocolActivity;
import com.melvebex.csh.act.SetCarModeActivity;
import com.melvebex.csh.act.ShopListActivity;
import com.melvebex.csh.act.WebTitleActivity;
import com.melvebex.csh.adapter.HomeMenuAdapter;
import com.melvebex.csh.adapter.ItemTipsAdapter;
import com.melvebex.csh.holder.HomeImageLoopHolder2;
import com.melvebex.csh.holder.HomePromotionHolder;
import com.melvebex.csh.model.HomePromotionItem;
import com.melvebex.csh.model.TopPic;
import com.melvebex.csh.util.CacheUtils;
import com.melvebex.csh.util.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home tab on the stub server's data (a tall screen, so that the whole list is laid out). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class HomeTabTest {
    /**
     * Overwritten by every openMain call, so it always holds the newest screen; tearDown and the
     * in-test destroy calls act on that one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * Starts a server before each test and stops it afterwards through AppTestSupport;
     * cachedHomeShowsWhenTheServerIsDown stops it part-way through the test.
     */
    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    @After
    public void tearDown() {
        // Every test here calls openMain before this runs, so controller is set.
        controller.pause().stop().destroy();
    }

    @Test
    public void homeShowsTheServersDataAndEachEntryOpensItsPage() {
        openHome();
        // no city yet: the default city, and the city page opens by itself
        assertEquals(main.getString(R.string.bj), text(R.id.tv_location));
        // With no stored city the activity starts LocationActivity by itself. Taking that Intent
        // here also clears it from the shadow's queue, so the next() calls below return the
        // Intents the taps start.
        assertEquals(LocationActivity.class.getName(), next().getComponent().getClassName());
        // Opening the home writes the banner and data cache directories; the cache test and the
        // pull-down test rely on them being there.
        assertTrue(new File(CacheUtils.getLoopDir()).exists());
        assertTrue(new File(CacheUtils.getDataDir()).exists());

        // banner: one dot a picture, the dot follows the page, a tap opens its link
        ViewPager banner = bannerPager();
        ViewGroup dots = (ViewGroup) main.findViewById(R.id.ll_point_group);
        // The server's home reply carries three banner pictures, and each gets one dot.
        assertEquals(3, dots.getChildCount());
        // Passing false switches the page at once without a scroll animation, so the dots can be
        // checked without idling the looper.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(1).isEnabled());
        // After one step forward, the page whose left edge matches the scroll offset is the second
        // picture, and its link ends in /web/banner/2.html.
        AppTestSupport.click(currentPage(banner));
        assertWeb(next(), "/web/banner/2.html");

        // tapMenu looks through every page of the menu pager, so an entry that sits on a later
        // page is still found.
        Intent shops = tapMenu("洗车");
        assertEquals(ShopListActivity.class.getName(), shops.getComponent().getClassName());
        // Entries from the menu carry from 2, while the shop channel below carries from 1.
        assertEquals(2, shops.getIntExtra("from", 0));
        assertEquals(6, shops.getIntExtra("filterOneID", 0));
        assertEquals(61, shops.getIntExtra("filterTwoID", 0));
        assertEquals(BuyCarActivity.class.getName(), tapMenu("新车").getComponent().getClassName());
        // A third-party entry carries isThirdUrl true and a thirdName. An ordinary web entry such
        // as 代驾 carries no isThirdUrl extra at all, rather than carrying false.
        Intent third = tapMenu("违章查询");
        assertWeb(third, "/web/menu/weizhang.html");
        assertTrue(third.getBooleanExtra("isThirdUrl", false));
        assertEquals("车行查询", third.getStringExtra("thirdName"));
        assertFalse(tapMenu("代驾").hasExtra("isThirdUrl"));

        // The server's promotions use the ll_type2 layout, and its second tile links to offer 2.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_type2).getVisibility());
        assertWeb(tap(R.id.rl_promotion2_2), "/web/offer/2.html");

        assertEquals(1, tap(R.id.ll_channel_shop).getIntExtra("from", 0));
        // Each channel and shortcut view opens its own activity; these checks compare only the
        // class of the started component.
        assertEquals(ProtocolActivity.class.getName(), tap(R.id.ll_channel_plate_code).getComponent().getClassName());
        assertEquals(WebTitleActivity.class.getName(), tap(R.id.ll_channel_new_car).getComponent().getClassName());
        assertEquals(BrowseHistoryActivity.class.getName(), tap(R.id.rl_browse).getComponent().getClassName());
        assertEquals(SetCarModeActivity.class.getName(), tap(R.id.tv_set_car).getComponent().getClassName());

        // tips: three at a time, "change" shows the next three
        ListView tips = tipsList();
        // The adapter holds only the three tips on show, not the whole tip list, so its count
        // stays 3.
        assertEquals(3, tips.getAdapter().getCount());
        assertEquals("冬季胎压怎么调", ((ItemTipsAdapter) tips.getAdapter()).getItem(0).getTitle());
        AppTestSupport.click(main.findViewById(R.id.ll_tips_change));
        // After one change the first shown tip is a different one, so the adapter content is
        // replaced rather than appended to.
        assertEquals("冷车启动要热车吗", ((ItemTipsAdapter) tips.getAdapter()).getItem(0).getTitle());
        // Position 1 is the second of the three tips now shown; the null view is enough to reach
        // the list's item listener.
        tips.performItemClick(null, 1, 1);
        assertWeb(next(), "/web/tips/5.html");
    }

    @Test
    public void cachedHomeShowsWhenTheServerIsDown() {
        // openHome is used first so that the cache directories hold a full home reply before the
        // server goes away.
        openHome();
        // Destroyed here because openMain overwrites controller; otherwise tearDown would destroy
        // only the second screen.
        controller.pause().stop().destroy();
        AppTestSupport.stopServer();

        // With the server stopped no request can succeed, so the menu text can only come from the
        // cache written above.
        openMain();
        AppTestSupport.waitFor("the cached menu", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppTestSupport.visibleTexts(main.getWindow().getDecorView()).contains("违章查询");
            }
        });
    }

    @Test
    public void brandsAreFetchedAtMostOnceADay() {
        openHome();
        // The brand list is written into this directory; its existence shows that a fetch has
        // completed.
        final File brands = new File(CacheUtils.getCarModeDir());
        AppTestSupport.waitFor("the brand list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the file and a positive initTime must be in place before the test moves
                // initTime below.
                return brands.exists() && PreferenceStore.getLong("initTime") > 0;
            }
        });
        controller.pause().stop().destroy();

        // Removing the file makes its return the sign of a new fetch.
        brands.delete();
        long now = System.currentTimeMillis();
        // 24 hours minus 1 puts the last fetch 23 hours back, which is within a day, so no fetch
        // is expected.
        PreferenceStore.putLong("initTime", now - DateUtils.DAY_IN_MILLIS + DateUtils.HOUR_IN_MILLIS);
        openHome();
        // The brand list would come beside the home data: give it the time it takes.
        AppTestSupport.idleFor(1000);
        assertFalse(brands.exists());
        controller.pause().stop().destroy();

        // 24 hours plus 1 puts the last fetch 25 hours back, past a day, so the brands must be
        // fetched and the file written again.
        PreferenceStore.putLong("initTime", now - DateUtils.DAY_IN_MILLIS - DateUtils.HOUR_IN_MILLIS);
        openHome();
        AppTestSupport.waitFor("the brand list again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return brands.exists();
            }
        });
    }

    @Test
    public void theCityLabelPrefersTheChosenCityThenTheLocatedOne() {
        // A location city is stored before the screen opens, so no city page is started (next()
        // returns null).
        PreferenceStore.putInt("location_cityId", 614);
        PreferenceStore.putString("location_cityName", "上海");
        // Only the label is read, so there is no need to wait for the home data as openHome does.
        openMain();
        assertEquals("上海", text(R.id.tv_location));
        assertNull(next());
        controller.pause().stop().destroy();

        // With the myCity pair stored as well as the location pair, the label shows the myCity
        // name.
        PreferenceStore.putInt("myCityId", 620);
        PreferenceStore.putString("myCityName", "广州");
        openMain();
        assertEquals("广州", text(R.id.tv_location));
    }

    @Test
    public void pullingTheListDownReloadsTheHome() {
        openHome();
        final File data = new File(CacheUtils.getDataDir());
        // Deleting the data directory makes its return the sign that the pull fetched the home
        // again.
        data.delete();
        ListView list = (ListView) main.findViewById(R.id.lv_list);
        long t = SystemClock.uptimeMillis();
        // All events share time t. A press at y 100 followed by moves up to 600 drags the list 500
        // pixels down while it sits at its top.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Ten moves, from 150 to 600 in steps of 50.
        for (int y = 150; y <= 600; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
            // Idling 20 ms of virtual time after each move lets the main looper run whatever the
            // list posted in reaction.
            shadowOf(main.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        // Releasing at the last move position ends the drag, which is what sets off the reload.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        AppTestSupport.waitFor("the home to be fetched again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return data.exists();
            }
        });
    }

    /** A home reply may bring no banner, and a promotion may lose its tags on one bind and have them on the next. */
    @Test
    public void emptyBannerAndPromotionTagsThatComeBack() {
        // Only openMain is needed: the holders are built directly on the activity and fed data by
        // hand, so no home reply is involved.
        openMain();
        HomeImageLoopHolder2 banner = new HomeImageLoopHolder2(main);
        // An empty picture list must leave the dot group with no children.
        banner.setData(new ArrayList<TopPic>());
        assertEquals(0, ((ViewGroup) banner.getItemView().findViewById(R.id.ll_point_group)).getChildCount());

        HomePromotionHolder promotion = new HomePromotionHolder(main);
        // With a single tag, the second tag view of the first item stays gone.
        bind(promotion, "[{title:'A',tagArr:['a']}]");
        assertEquals(View.GONE, promotion.getItemView().findViewById(R.id.tv_tag1_2).getVisibility());
        bind(promotion, "[{title:'A',tagArr:['a','b']}]");
        assertTagsShown(promotion, R.id.tv_tag1_1, R.id.tv_tag1_2);
        // Item A has no tags on this bind, so its tag views are hidden; the next bind gives it two
        // tags and must show them again.
        bind(promotion, "[{title:'A',tagArr:[]},{title:'B',tagArr:['c']}]");
        bind(promotion, "[{title:'A',tagArr:['a','b']},{title:'B',tagArr:['c','d']}]");
        assertTagsShown(promotion, R.id.tv_tag2_1, R.id.tv_tag2_2, R.id.tv_tag2_3, R.id.tv_tag2_4);
    }

    /**
     * Gson's fromJson on a String reads leniently, which accepts the unquoted keys and single
     * quotes used in the tests; the parsed list is handed to the holder as one bind.
     */
    private static void bind(HomePromotionHolder holder, String items) {
        holder.setData(new Gson().<List<HomePromotionItem>>fromJson(items, new TypeToken<List<HomePromotionItem>>() { }.getType()));
    }

    /**
     * Fails on the first listed tag view that is not VISIBLE.
     */
    private static void assertTagsShown(HomePromotionHolder holder, int... tags) {
        for (int tag : tags) {
            assertEquals(View.VISIBLE, holder.getItemView().findViewById(tag).getVisibility());
        }
    }

    private void openMain() {
        // setup() runs the activity from create through resume and makes it visible; the activity
        // is kept for the helpers.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Returns once the first tip title from the server is on screen, which shows that the home
     * reply has been bound.
     */
    private void openHome() {
        openMain();
        AppTestSupport.waitFor("the home data", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppTestSupport.visibleTexts(main.getWindow().getDecorView()).contains("冬季胎压怎么调");
            }
        });
    }

    private ViewPager bannerPager() {
        // The search starts from the dot group's parent, so the pager returned is the one beside
        // the dots.
        return (ViewPager) ((View) main.findViewById(R.id.ll_point_group).getParent()).findViewById(R.id.viewpager);
    }

    private ListView tipsList() {
        // lv_list is looked up two levels above the change button, inside the tips block. The home
        // page's own list has the same id, as pullingTheListDownReloadsTheHome shows.
        return (ListView) ((View) main.findViewById(R.id.ll_tips_change).getParent().getParent()).findViewById(R.id.lv_list);
    }

    /**
     * ViewPager lays its pages side by side, so the page on show is the child whose left edge
     * equals the scroll offset. For example, with page width w, item 1 sits at left w.
     */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no current page");
    }

    /** Taps the service menu entry with that name (on whichever page of the menu it is). */
    private Intent tapMenu(String name) {
        // gv_menu's grandparent is the menu pager; each of its children is one page with its own
        // grid.
        ViewGroup menu = (ViewGroup) ((View) main.findViewById(R.id.gv_menu).getParent()).getParent();
        for (int p = 0; p < menu.getChildCount(); p++) {
            GridView grid = (GridView) menu.getChildAt(p).findViewById(R.id.gv_menu);
            HomeMenuAdapter adapter = (HomeMenuAdapter) grid.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i).getName().equals(name)) {
                    grid.performItemClick(null, i, i);
                    return next();
                }
            }
        }
        // Reached only when no page's adapter has an entry with that exact name.
        throw new AssertionError("no menu entry " + name);
    }

    private Intent tap(int id) {
        AppTestSupport.click(main.findViewById(id));
        return next();
    }

    /**
     * Takes the oldest started Intent not yet taken, or null if there is none. Each tap's Intent
     * must be taken before the next tap, or later reads return the wrong one.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void assertWeb(Intent intent, String path) {
        assertEquals(WebTitleActivity.class.getName(), intent.getComponent().getClassName());
        // The url is passed as the failure message, so a mismatch shows the whole address.
        assertTrue(intent.getStringExtra("url"), intent.getStringExtra("url").endsWith(path));
    }
}
