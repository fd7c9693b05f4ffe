/*
 * Checks the followed-shops list and the browse history against the server rule and
 * PreferenceStore. shops reads the ids straight from the ShopAdapter behind a ListView, and
 * opensDetail clicks a row and checks the shop-detail intent. findList locates the history's list,
 * which has no id. History is filled either by opening shop pages through ShopDetailTest.open or
 * directly through PreferenceStore.addReadId.
 */
package com.melvebex.csh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melvebex.csh.AppTestSupport;
import com.melvebex.csh.R;
import com.melvebex.csh.act.BrowseHistoryActivity;
import com.melvebex.csh.act.FollowListActivity;
import com.melvebex.csh.act.ShopDetailActivity;
import com.melvebex.csh.adapter.ShopAdapter;
import com.melvebex.csh.api.CollectApi;
import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.ShopItem;
import com.melvebex.csh.model.ShopList;
import com.melvebex.csh.net.RequestParams;
import com.melvebex.csh.util.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The followed shops and the browse history. */
@RunWith(RobolectricTestRunner.class)
public class FollowAndHistoryTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    /** The ids of the shops the activity's list shows, once it shows any. */
    static List<Integer> shops(Activity screen, ListView lv) {
        AppTestSupport.waitFor("the shops of " + screen.getClass().getSimpleName(), () -> lv.getAdapter() != null);
        ListAdapter adapter = lv.getAdapter();
        // A ListView with header or footer views wraps its adapter in a HeaderViewListAdapter, so
        // the wrapper is removed before the cast.
        ShopAdapter shops = (ShopAdapter) (adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter);
        List<Integer> ids = new ArrayList<>();
        for (ShopItem item : shops.getItems()) {
            ids.add(item.getShopId());
        }
        return ids;
    }

    static void opensDetail(Activity screen, ListView lv, int position, int shopId) {
        // Data positions are shifted by the header rows; with one header, data row 2 is list
        // position 3.
        lv.performItemClick(null, position + lv.getHeaderViewsCount(), 0);
        // getNextStartedActivity takes the intent off the queue, so each call sees only the start
        // its own click caused.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(shopId, detail.getIntExtra("shopId", 0));
    }

    @Test
    public void followedShopsOfTheUser() {
        AppTestSupport.login();
        FollowListActivity follows = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        ListView lv = follows.findViewById(R.id.lv_list);
        // The logged-in user follows shops 1, 3 and 14, so row 2 opens shop 14.
        assertEquals(Arrays.asList(1, 3, 14), shops(follows, lv));
        opensDetail(follows, lv, 2, 14);
    }

    /** Following through CollectApi adds to the list; a later page that comes back without a list adds nothing. */
    @Test
    public void followedShopsPageOnAndAnswerWithoutAListAddsNothing() {
        AppTestSupport.login();
        // Shops 4 to 11 are followed through the API before the list opens, and blocking on
        // first() waits for each answer. Together with the three existing follows this makes
        // eleven, yet the first load shows ten.
        for (int shopId = 4; shopId <= 11; shopId++) {
            RequestParams params = new RequestParams();
            params.put("shopId", shopId);
            new CollectApi().addCollect(params).toBlocking().first();
        }
        FollowListActivity follows = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        ListView lv = follows.findViewById(R.id.lv_list);
        assertEquals(10, shops(follows, lv).size());
        // An answer parsed from json with nextPage 0 and no list is fed straight into the loaded
        // callback, and the count must stay at ten.
        follows.onShopListLoaded(ResponseUtil.parseData("{nextPage:0}", ShopList.class));
        assertEquals(10, shops(follows, lv).size());
    }

    /** Empty at first; then the shops opened, most recent first. */
    @Test
    public void historyListsTheShopsLastOpened() {
        BrowseHistoryActivity empty = Robolectric.buildActivity(BrowseHistoryActivity.class).setup().get();
        assertTrue(AppTestSupport.visibleTexts(empty.getWindow().getDecorView()).contains("还没有浏览记录"));

        // Shop 3 is opened twice, so it is kept once and moved forward, and 7 is newest; the
        // history therefore reads 7, 3, 5.
        for (int shopId : new int[]{3, 5, 3, 7}) {
            ShopDetailTest.open(shopId);
        }
        BrowseHistoryActivity history = Robolectric.buildActivity(BrowseHistoryActivity.class).setup().get();
        ListView lv = findList(history.findViewById(R.id.fl_content));
        assertEquals(Arrays.asList(7, 3, 5), shops(history, lv));
        opensDetail(history, lv, 0, 7);
    }

    /** The history's list, which is built in code and has no id. */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The loop condition also ends the search for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** At most 20 ids, the newest first; opening a kept shop again moves it to the front. */
    @Test
    public void historyKeepsTheTwentyMostRecent() {
        // Adding ids 1 to 21 pushes out id 1. The newest id, 21, sits at index 0, and 2 sits at
        // the last kept index, 19; the ids are kept as strings.
        for (int id = 1; id <= 21; id++) {
            PreferenceStore.addReadId(id);
        }
        List<String> ids = PreferenceStore.getReadShop().getReadList();
        assertEquals(20, ids.size());
        assertEquals("21", ids.get(0));
        assertEquals("2", ids.get(19));
    }
}
