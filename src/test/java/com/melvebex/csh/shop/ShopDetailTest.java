/*
 * Opens shop detail pages under the server rule and checks what they show and what they start.
 * open builds the page for a shop id and waits for the follow button; FollowAndHistoryTest also
 * uses it to fill the browse history. started clicks a view, checks the class of the next started
 * activity and returns its url extra. showShopDetail is also called directly with ShopDetail
 * parsed from json, which drives the name and business-row rules without the server.
 */
package com.melvebex.csh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvebex.csh.AppTestSupport;
import com.melvebex.csh.R;
import com.melvebex.csh.act.LoginActivity;
import com.melvebex.csh.act.MapActivity;
import com.melvebex.csh.act.PlaceOrderActivity;
import com.melvebex.csh.act.ShopDetailActivity;
import com.melvebex.csh.act.WebTitleActivity;
import com.melvebex.csh.model.ShopDetail;
import com.melvebex.csh.model.SupportOrder;
import com.melvebex.csh.util.PreferenceStore;
import com.melvebex.csh.view.MyScrollView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Shop detail jobs: the page, follow and unfollow, call and book. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    static ShopDetailActivity open(int shopId) {
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra(ShopDetailActivity.SHOP_ID_EXTRA, shopId)).setup().get();
        // The follow button is shown only once the detail has arrived, so waiting on it waits for
        // the page.
        AppTestSupport.waitFor("shop " + shopId, () -> shop.findViewById(R.id.tv_follow).isShown());
        return shop;
    }

    static String text(ShopDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(ShopDetailActivity shop, int id) {
        ShopListTest.tap(shop.findViewById(id));
    }

    /** The started activity's class and its url extra. */
    static String started(ShopDetailActivity shop, int clicked, Class<?> expected) {
        click(shop, clicked);
        // Taking the intent off the queue means each call sees only the start caused by its own
        // click.
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    /** Elite shop 1: header, badges, hours and free services, promotions, services, booking bar, links, history. */
    @Test
    public void eliteShopShowsItsDetailAndJoinsHistory() {
        ShopDetailActivity shop = open(1);
        assertEquals("北京朝阳精英汽车服务中心", text(shop, R.id.tv_shop_name1));
        assertTrue(text(shop, R.id.tv_img_num).endsWith("张"));
        assertTrue(shop.findViewById(R.id.tv_auth1).isShown());
        assertEquals("关注", text(shop, R.id.tv_follow));
        assertTrue(text(shop, R.id.tv_business_time).startsWith("营业时间：08:30-"));
        assertTrue(shop.findViewById(R.id.tv_free_wifi).isShown());
        assertEquals(1 + 3, ((ViewGroup) shop.findViewById(R.id.ll_promotion)).getChildCount());
        assertTrue(((ViewGroup) shop.findViewById(R.id.ll_project)).getChildCount() > 0);
        assertTrue(shop.findViewById(R.id.tv_service_more).isShown());
        assertTrue(shop.findViewById(R.id.ll_bottom).isShown());
        // With the booking bar shown, the single call button is hidden.
        assertFalse(shop.findViewById(R.id.fl_call_shop).isShown());
        // Opening the page records the shop as the only read id.
        assertEquals(Arrays.asList("1"), PreferenceStore.getReadShop().getReadList());

        // the title bar shows once the page scrolls past the header
        assertFalse(shop.findViewById(R.id.tv_title).isShown());
        ((MyScrollView) shop.findViewById(R.id.scroll_view)).scrollTo(0, 2000);
        assertTrue(shop.findViewById(R.id.tv_title).isShown());

        // Every link is the server's base url plus the shop's web path and a page name.
        String base = AppTestSupport.server().getBaseUrl() + "/web/shop/1/";
        assertEquals(base + "map.html", started(shop, R.id.rl_map, MapActivity.class));
        assertEquals(base + "brief.html", started(shop, R.id.rl_business, WebTitleActivity.class));
        assertEquals(base + "promotion.html", started(shop, R.id.rl_promotion, WebTitleActivity.class));
        assertEquals(base + "service.html", started(shop, R.id.ll_service_project, WebTitleActivity.class));
    }

    /** A plain shop's services do not open; a shop that takes no bookings has the single call button. */
    @Test
    public void plainShopAndShopWithoutBooking() {
        ShopDetailActivity plain = open(2);
        assertFalse(plain.findViewById(R.id.ll_service_project).isClickable());
        assertFalse(plain.findViewById(R.id.tv_service_more).isShown());

        // Shop 12 takes no bookings, so the bottom bar gives way to the single call button.
        ShopDetailActivity noBooking = open(12);
        assertTrue(noBooking.findViewById(R.id.fl_call_shop).isShown());
        assertFalse(noBooking.findViewById(R.id.ll_bottom).isShown());
    }

    /** Names up to 15 chars on one line, 16-18 in the wider block, longer ones split after 18; brands only when no hours nor free services. */
    @Test
    public void nameLayoutAndBusinessRowFollowTheData() {
        ShopDetailActivity shop = open(6);
        Gson gson = new Gson();
        // A 15-character name fits the one-line block. With feature 0 and brands given, the
        // business row lists the brands, each followed by two spaces, and the free-services block
        // is hidden.
        shop.showShopDetail(gson.fromJson("{shopId:6,name:'一二三四五六七八九十一二三四五',feature:0,shopBrandArr:['大众','丰田']}", ShopDetail.class));
        assertTrue(shop.findViewById(R.id.rl_name1).isShown());
        assertEquals("主营品牌：大众  丰田  ", text(shop, R.id.tv_business_time));
        assertFalse(shop.findViewById(R.id.ll_free).isShown());

        // A 16-character name uses the wider block, and with no hours, free services or brands the
        // business row is hidden.
        shop.showShopDetail(gson.fromJson("{shopId:6,name:'一二三四五六七八九十一二三四五六'}", ShopDetail.class));
        assertTrue(shop.findViewById(R.id.rl_name3).isShown() && !shop.findViewById(R.id.rl_name1).isShown());
        assertFalse(shop.findViewById(R.id.rl_business).isShown());

        // A 20-character name splits after 18, leaving 九十 on the second line.
        shop.showShopDetail(gson.fromJson("{shopId:6,name:'一二三四五六七八九十一二三四五六七八九十'}", ShopDetail.class));
        assertTrue(shop.findViewById(R.id.rl_name2).isShown());
        assertEquals("一二三四五六七八九十一二三四五六七八", text(shop, R.id.tv_shop_name2_01));
        assertEquals("九十", text(shop, R.id.tv_shop_name2_02));
    }

    @Test
    public void followNeedsLoginThenFollowsAndUnfollows() {
        ShopDetailActivity shop = open(2);
        click(shop, R.id.tv_follow);
        // Without a login, follow opens the login screen instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        AppTestSupport.login();
        ShopDetailActivity mine = open(2);
        click(mine, R.id.tv_follow);
        // The label changes only after the server answers, and reopening the shop shows the
        // followed state kept on the server.
        AppTestSupport.waitFor("followed", () -> "已关注".equals(text(mine, R.id.tv_follow)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", text(open(2), R.id.tv_follow));

        click(mine, R.id.tv_follow);
        AppTestSupport.waitFor("unfollowed", () -> "关注".equals(text(mine, R.id.tv_follow)));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals("关注", text(open(2), R.id.tv_follow));
    }

    /** Call opens the dialer with the shop's number; booking needs login, then opens the order form with the shop's order types. */
    @Test
    public void callAndBook() {
        ShopDetailActivity shop = open(2);
        click(shop, R.id.fl_call_shop2);
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the shop's number; it places no call itself.
        assertEquals("tel:010-62002002", dial.getDataString());

        // Only the class check matters here; the returned url is not used.
        started(shop, R.id.fl_mark_service, LoginActivity.class);
        AppTestSupport.login();
        ShopDetailActivity mine = open(2);
        click(mine, R.id.fl_mark_service);
        Intent book = shadowOf(mine).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(-1, book.getIntExtra("type", 0));
        assertEquals(2, book.getIntExtra("shopId", 0));
        @SuppressWarnings("unchecked")
        ArrayList<SupportOrder> group = (ArrayList<SupportOrder>) book.getSerializableExtra("group");
        // The group carries the shop's two order types, the first of which is type 5.
        assertEquals(2, group.size());
        assertEquals(5, group.get(0).getOrderType());
    }
}
