package com.melvebex.csh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvebex.csh.AppTestSupport;
import com.melvebex.csh.R;
import com.melvebex.csh.act.ShopDetailActivity;
import com.melvebex.csh.act.ShopListActivity;
import com.melvebex.csh.adapter.ShopAdapter;
import com.melvebex.csh.model.ShopItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopListTest {
    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    static ShopListActivity open(Intent intent) {
        ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
        AppTestSupport.waitFor("the shops", () -> adapter(list) != null);
        return list;
    }

    static ShopAdapter adapter(ShopListActivity list) {
        ListView lv = list.findViewById(R.id.lv_list);
        return lv.getAdapter() == null ? null : (ShopAdapter) ((android.widget.HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Nearby shops: first page of the Beijing shops, load more to the last page, a row opens the detail. */
    @Test
    public void nearbyShopsPageToTheEndAndOpenDetail() {
        ShopListActivity list = open(new Intent().putExtra(ShopListActivity.EXTRA_FROM, ShopListActivity.TYPE_NEARBY));
        assertEquals("附近门店", text(list, R.id.tv_title));
        assertEquals("北京", text(list, R.id.tv_location));
        assertEquals("全部服务", text(list, R.id.tv_all_service));
        assertEquals(10, adapter(list).getCount());
        System.out.println(AppTestSupport.visibleTexts(list.getWindow().getDecorView()));

        ListView lv = list.findViewById(R.id.lv_list);
        lv.setSelection(lv.getCount() - 1);
        lv.getOnItemClickListener();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AbsListView.OnScrollListener) lv).onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppTestSupport.waitFor("page 2", () -> adapter(list).getCount() == 13);

        ShopItem first = adapter(list).getItem(0);
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getShopId(), detail.getIntExtra("shopId", 0));
    }
}
