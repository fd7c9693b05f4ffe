/*
 * Robolectric tests that drive ShopListActivity through its shop list, the service and brand
 * filter panels, paging, the retry page and the city pick. The static helpers are shared: `open`
 * builds the screen and waits for the first adapter, `adapter` unwraps the list's ShopAdapter, and
 * `panel` finds a filter fragment by its class-name tag. `tap` and `click` run the main looper
 * after each input, so work the app posts is done before the next assert. Expected shop ids and
 * counts depend on what the stub server set up by the rule answers. The helpers are
 * package-visible, and WebPageTest reuses `tap`.
 */
package com.melvebex.csh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melvebex.csh.AppTestSupport;
import com.melvebex.csh.R;
import com.melvebex.csh.act.LocationActivity;
import com.melvebex.csh.act.ShopDetailActivity;
import com.melvebex.csh.act.ShopListActivity;
import com.melvebex.csh.adapter.CityListAdapter;
import com.melvebex.csh.adapter.FilterBrandAdapter;
import com.melvebex.csh.adapter.ShopAdapter;
import com.melvebex.csh.fragment.FilterBrandFragment;
import com.melvebex.csh.fragment.FilterServiceFragment;
import com.melvebex.csh.model.ShopItem;
import com.melvebex.csh.util.PreferenceStore;
import com.melvebex.csh.view.list.LoadFooterView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Shop list jobs: nearby list with paging, the service and brand filters, the city change. */
@RunWith(RobolectricTestRunner.class)
public class ShopListTest {
    /**
     * JUnit applies this rule around every test method, so each test runs with the stub server the
     * support class provides. Only failedFirstLoadRetriesFiltersAndShops stops and restarts it.
     */
    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    /**
     * setup() takes the activity through create, start and resume. The shop adapter only appears
     * once the first load has answered, so callers can read counts and texts as soon as this
     * returns.
     */
    static ShopListActivity open(Intent intent) {
        ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
        // A non-null adapter is the only sign of a finished first load that this helper checks.
        // The screen may still show other loading states.
        AppTestSupport.waitFor("the shops", () -> adapter(list) != null);
        return list;
    }

    /**
     * Returns null until the first load has set an adapter, and waitFor conditions rely on that.
     * Because the list has a load footer, ListView wraps the adapter in a HeaderViewListAdapter.
     * The wrapper's count includes header and footer rows, while the ShopAdapter's count holds
     * shops only.
     */
    static ShopAdapter adapter(ShopListActivity list) {
        ListView lv = list.findViewById(R.id.lv_list);
        return lv.getAdapter() == null ? null : (ShopAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    /** Waits until the list holds these shops (a new adapter is set on each filter change). */
    static void waitShops(ShopListActivity list, Integer... ids) {
        // The condition is checked against a fresh adapter each time, because a filter change
        // replaces it. The comparison is ordered and exact: waitShops(list, 1, 2, 5) passes on [1,
        // 2, 5] but not on [2, 1, 5] or [1, 2, 5, 7]. While there is no adapter, `shown` stays
        // empty.
        AppTestSupport.waitFor("shops " + java.util.Arrays.toString(ids), () -> {
            List<Integer> shown = new ArrayList<>();
            if (adapter(list) != null) {
                for (ShopItem item : adapter(list).getItems()) {
                    shown.add(item.getShopId());
                }
            }
            return shown.equals(java.util.Arrays.asList(ids));
        });
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The lookup only works if the activity adds each panel with the fragment's class name as its
     * tag. A panel that was never added or is hidden gives null, and the tests use that to assert
     * a panel has closed.
     */
    static View panel(ShopListActivity list, Class<? extends Fragment> type) {
        Fragment f = list.getSupportFragmentManager().findFragmentByTag(type.getName());
        return f != null && f.isVisible() ? f.getView() : null;
    }

    /** A tap; the looper then runs, as ButterKnife's click guard waits for it before it takes the next tap. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(ListView lv, int position) {
        // No row view is passed and the id is 0, so only the position matters. Positions count the
        // list's header rows, which is why callers add getHeaderViewsCount() or an offset.
        lv.performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A row of a filter list, as the list shows it, is checked when its text is selected. */
    static boolean checked(ListView lv, int position) {
        // Moves the clock forward 100 ms so delayed updates to the rows run first. The row must be
        // on screen: the adapter position is turned into a child index, for example position 2
        // with the first visible at 0 gives child 2. A row that is scrolled off has no child and
        // fails here.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return lv.getChildAt(position - lv.getFirstVisiblePosition()).findViewById(R.id.tv_menu_name).isSelected();
    }

    @Test
    public void nearbyShopsPageToTheEndAndOpenDetail() {
        ShopListActivity list = open(new Intent().putExtra(ShopListActivity.EXTRA_FROM, ShopListActivity.TYPE_NEARBY));
        assertEquals("附近门店", text(list, R.id.tv_title));
        assertEquals("全部服务", text(list, R.id.tv_all_service));
        // The first page holds 10 shops, and that count excludes the header and footer rows.
        assertEquals(10, adapter(list).getCount());
        List<String> texts = AppTestSupport.visibleTexts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("北京朝阳精英汽车服务中心") && texts.contains("更多"));

        // scrolling to the end loads page 2, the last one: load-more turns off; the go-top arrow shows
        ListView lv = list.findViewById(R.id.lv_list);
        // For a footer position, the HeaderViewListAdapter returns the footer view object itself.
        // So `footer` is the same instance whose state is checked again after page 2 loads.
        LoadFooterView footer = (LoadFooterView) lv.getAdapter().getView(lv.getCount() - 1, null, lv);
        assertEquals(LoadFooterView.LoadMoreType.LoadMore, footer.getLoadState());
        lv.setSelection(lv.getCount() - 1);
        // Runs layout so the last row counts as visible. The next line calls the scroll listener
        // by hand, because setSelection fires no scroll-state change under Robolectric. That cast
        // needs the ListView in the layout to implement OnScrollListener itself.
        shadowOf(Looper.getMainLooper()).idle();
        ((AbsListView.OnScrollListener) lv).onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // 13 is the 10 shops of page 1 plus 3 from page 2.
        AppTestSupport.waitFor("page 2", () -> adapter(list).getCount() == 13);
        // Page 2 is the last page, so the footer stops offering to load more.
        assertEquals(LoadFooterView.LoadMoreType.UnLoadMore, footer.getLoadState());
        assertTrue(list.findViewById(R.id.iv_go_top).isShown());
        tap(list.findViewById(R.id.iv_go_top));
        assertEquals(0, lv.getFirstVisiblePosition());

        // Data position 12 is the 13th and last shop. The header count is added to reach its list
        // row, and the detail intent must carry that same shop's id.
        click(lv, lv.getHeaderViewsCount() + 12);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(adapter(list).getItem(12).getShopId(), detail.getIntExtra("shopId", 0));
    }

    /** From a home menu item (service class 保养 / 小保养), then picking 美容 / 洗车 in the panel. */
    @Test
    public void serviceFilterRelabelsAndReloads() {
        ShopListActivity list = open(new Intent().putExtra(ShopListActivity.EXTRA_FROM, ShopListActivity.TYPE_FIND_SHOP)
                .putExtra(ShopListActivity.EXTRA_FILTER_ONE_ID, 5).putExtra(ShopListActivity.EXTRA_FILTER_TWO_ID, 51));
        assertEquals("查找门店", text(list, R.id.tv_title));
        assertEquals("小保养", text(list, R.id.tv_all_service));
        // This first list is already narrowed by the filter ids passed in the intent.
        waitShops(list, 1, 2, 4, 5, 7, 10, 11, 13);

        tap(list.findViewById(R.id.rl_all_service));
        View panel = panel(list, FilterServiceFragment.class);
        ListView left = panel.findViewById(R.id.lv_list1);
        ListView right = panel.findViewById(R.id.lv_list2);
        // Opening the panel marks the preset filter: its group is at left row 2 and its child at
        // right row 1.
        assertTrue(checked(left, 2) && checked(right, 1));
        // each group shows its icon (保养: its own selector)
        TextView upkeep = left.getAdapter().getView(2, null, left).findViewById(R.id.tv_menu_name);
        // Drawables have no useful equals, so the icon check compares the resource id each one was
        // created from, as recorded by the shadows.
        assertEquals(shadowOf(list.getResources().getDrawable(R.drawable.selector_left_logo_upkeep)).getCreatedFromResId(),
                shadowOf(upkeep.getCompoundDrawables()[0]).getCreatedFromResId());
        // another group shows its children without a check; back to 保养 shows 小保养 checked again
        click(left, 1);
        // Right row 1 now holds a child of a different group, and the check mark belongs only to
        // the preset group's child.
        assertFalse(checked(right, 1) || checked(right, 0));
        click(left, 2);
        assertTrue(checked(right, 1));

        click(left, 3);
        click(right, 1);
        // Picking a child applies it at once: the label changes and the panel closes with no
        // confirm step.
        assertEquals("洗车", text(list, R.id.tv_all_service));
        assertEquals(null, panel(list, FilterServiceFragment.class));
        // The new filter gives six shops, in this order.
        waitShops(list, 1, 2, 3, 4, 10, 12);

        // back closes an open panel first, then the screen
        tap(list.findViewById(R.id.rl_all_service));
        // The first back press closes the open panel. The idle lets the fragment change run before
        // panel() is read.
        list.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, panel(list, FilterServiceFragment.class));
        assertFalse(list.isFinishing());
        // With no panel open, back finishes the screen.
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void brandFilterPicksALineOrAllBrands() {
        // The controller is kept so the test can pause, stop and save state at the end. The empty
        // intent uses the screen's default source.
        ActivityController<ShopListActivity> controller = Robolectric.buildActivity(ShopListActivity.class, new Intent()).setup();
        ShopListActivity list = controller.get();
        AppTestSupport.waitFor("the shops", () -> adapter(list) != null);
        tap(list.findViewById(R.id.rl_all_brand));
        View panel = panel(list, FilterBrandFragment.class);
        ListView brands = panel.findViewById(R.id.lv_brand);
        FilterBrandAdapter adapter = (FilterBrandAdapter) ((HeaderViewListAdapter) brands.getAdapter()).getWrappedAdapter();
        assertEquals(0, adapter.getLetterPosition("hot"));
        int toyota = adapter.getLetterPosition("F");
        assertEquals("丰田", adapter.getBrand(toyota).getBrandName());

        // The brand list has one header row at list position 0, the 全部品牌 row tapped later. So
        // adapter position p is list row p + 1.
        click(brands, toyota + 1);
        assertTrue(panel.findViewById(R.id.rl_line).isShown());
        // Picking a line applies the brand filter and closes the panel, as the next asserts check.
        click((ListView) panel.findViewById(R.id.lv_line), 1);
        assertEquals("卡罗拉", text(list, R.id.tv_all_brand));
        assertEquals(null, panel(list, FilterBrandFragment.class));
        waitShops(list, 1, 2, 5);

        tap(list.findViewById(R.id.rl_all_brand));
        click(brands, toyota + 1);
        // Back from the line panel returns to the brand list and does not close the panel.
        tap(panel.findViewById(R.id.line_back));
        assertTrue(panel.findViewById(R.id.fl_brand).isShown());
        click(brands, 0);
        assertEquals("全部品牌", text(list, R.id.tv_all_brand));
        // With all brands, the list returns to the unfiltered first page of 10.
        AppTestSupport.waitFor("all shops", () -> adapter(list).getCount() == 10);

        // leaving the screen (e.g. for a shop) saves its state, the brand panel's data included
        Bundle state = new Bundle();
        // Saving state after stop mirrors leaving for another screen.
        controller.pause().stop().saveInstanceState(state);
        // Writing the Bundle to a Parcel forces every saved value to be parcelled. A value that
        // cannot be parcelled throws here, and that throw is the only way this test fails after
        // the filters pass.
        state.writeToParcel(Parcel.obtain(), 0);
    }

    /** When the whole first load fails, retry loads the filters again as well as the shops. */
    @Test
    public void failedFirstLoadRetriesFiltersAndShops() {
        // The server is stopped before the screen is built, so both the filter requests and the
        // shop request fail.
        AppTestSupport.stopServer();
        ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class, new Intent()).setup().get();
        AppTestSupport.waitFor("the error page", () -> list.findViewById(R.id.tv_page_retry).isShown());
        AppTestSupport.startServer();
        // The server is back before the retry tap, so the requests made by the retry can succeed.
        tap(list.findViewById(R.id.tv_page_retry));
        AppTestSupport.waitFor("the shops", () -> adapter(list) != null);
        tap(list.findViewById(R.id.rl_all_service));
        // A non-null panel shows the service filter data came back with the retry, not only the
        // shops.
        assertTrue(panel(list, FilterServiceFragment.class) != null);
    }

    /** The city page from the list: a pick relabels the list and reloads it with that city's shops. */
    @Test
    public void cityChangeReloadsTheList() {
        ShopListActivity list = open(new Intent());
        // No city preference is set in this test, so the label shows the fallback.
        assertEquals("北京", text(list, R.id.tv_location));
        tap(list.findViewById(R.id.tv_location));
        LocationActivity city = AppTestSupport.startNext(list, LocationActivity.class);
        ListView cities = city.findViewById(R.id.lv_list);
        AppTestSupport.waitFor("the open cities", () -> cities.getAdapter() != null);
        CityListAdapter adapter = (CityListAdapter) ((HeaderViewListAdapter) cities.getAdapter()).getWrappedAdapter();
        int shanghai = adapter.getSectionPosition("S");
        assertEquals("上海", adapter.getCityAt(shanghai).getCityName());
        click(cities, shanghai);
        // A pick closes the city page straight away, with no confirm step.
        assertTrue(city.isFinishing());

        assertEquals("上海", text(list, R.id.tv_location));
        // The reload returns only this city's shops, 14, 15 and 16.
        waitShops(list, 14, 15, 16);
    }

    /** The city label: the chosen city, else the located one, else 北京. */
    @Test
    public void cityLabelFallsBackFromChosenToLocatedToBeijing() {
        // The located city is saved first. With no chosen city yet, it wins.
        PreferenceStore.putInt("location_cityId", 620);
        PreferenceStore.putString("location_cityName", "广州");
        assertEquals("广州", text(open(new Intent()), R.id.tv_location));
        // A chosen city then overrides the located one, even though both are saved.
        PreferenceStore.putInt("myCityId", 614);
        PreferenceStore.putString("myCityName", "上海");
        assertEquals("上海", text(open(new Intent()), R.id.tv_location));
        // An id of 0 counts as unset: both ids are zeroed but the names are left, and the label
        // falls back to 北京. Each open() builds a new activity, so the preferences are read again
        // every time.
        PreferenceStore.putInt("myCityId", 0);
        PreferenceStore.putInt("location_cityId", 0);
        assertEquals("北京", text(open(new Intent()), R.id.tv_location));
    }
}
