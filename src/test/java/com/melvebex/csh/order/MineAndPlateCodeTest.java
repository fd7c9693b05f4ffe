/*
 * Robolectric checks, against the stub server, of three pages. CouponListActivity in browse mode
 * lists coupons without check boxes. MyMsgActivity's web view gets the session cookie and the
 * page's title, runs a page function after a confirm, hands tel links to the dialer, and handles
 * back. ProtocolActivity's make button asks for a login before it opens the order form. The test
 * object is registered on the default EventBus only during messages(), and counts
 * MsgPageClosedEvent posts in msgPageClosed.
 */
package com.melvebex.csh.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvebex.csh.AppTestSupport;
import com.melvebex.csh.R;
import com.melvebex.csh.act.CouponListActivity;
import com.melvebex.csh.act.LoginActivity;
import com.melvebex.csh.act.MyMsgActivity;
import com.melvebex.csh.act.PlaceOrderActivity;
import com.melvebex.csh.act.ProtocolActivity;
import com.melvebex.csh.event.MsgPageClosedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Issue 9, jobs 4-6: my coupons, my messages and the plate-code page. */
@RunWith(RobolectricTestRunner.class)
public class MineAndPlateCodeTest {
    /**
     * JUnit makes a new instance for each test, so this count starts at 0 in messages().
     */
    private int msgPageClosed;

    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    /** The mine tab's coupons (mode 1, all types): rows without boxes; a new user sees the empty view. */
    @Test
    public void myCoupons() {
        AppTestSupport.login();
        CouponListActivity mine = Robolectric.buildActivity(CouponListActivity.class,
                new Intent().putExtra(CouponListActivity.EXTRA_MODE, CouponListActivity.MODE_BROWSE)).setup().get();
        // Steps.waitText waits until the text is on the page, so the rows are drawn before their
        // count and children are read.
        Steps.waitText(mine, "50");
        ListView rows = mine.findViewById(R.id.lv_list);
        // Browse mode lists this user's six coupons without check boxes and without the not-use
        // button, unlike pick mode in OrderPayTest.
        assertEquals(6, rows.getAdapter().getCount());
        assertFalse(rows.getChildAt(0).findViewById(R.id.cb_check).isShown());
        assertFalse(mine.findViewById(R.id.tv_not_use).isShown());
        assertEquals("上牌优惠券", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_coupon_name)).getText());
        assertEquals("限尾号0000的手机使用", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_coupon_phone)).getText());

        // Another user with no coupons; a list started with no extras shows the empty text.
        AppTestSupport.login("13900000002");
        Steps.waitText(Robolectric.buildActivity(CouponListActivity.class).setup().get(), "暂无优惠券");
    }

    /** The message page with the session's cookies; "all read" asks, then runs the page's function. */
    @Test
    public void messages() {
        AppTestSupport.login();
        // Registered before the page is built, so the close event posted when the page finishes is
        // counted.
        EventBus.getDefault().register(this);
        String url = AppTestSupport.server().getBaseUrl() + "/web/user/msg.html";
        MyMsgActivity msg = Robolectric.buildActivity(MyMsgActivity.class,
                new Intent().putExtra(MyMsgActivity.EXTRA_URL, url)).setup().get();
        WebView web = msg.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(web);
        assertEquals(url, page.getLastLoadedUrl());
        // The session cookie must be in CookieManager for the page's address, so the page request
        // carries the login.
        assertNotNull(CookieManager.getInstance().getCookie(url));
        // ShadowWebView loads nothing, so the page-load and title callbacks are fired by hand to
        // drive the activity's clients.
        page.performSuccessfulPageLoadClientCallbacks();
        page.getWebChromeClient().onReceivedTitle(web, "我的消息");
        assertEquals("我的消息", ((TextView) msg.findViewById(R.id.tv_title)).getText().toString());

        AppTestSupport.click(msg.findViewById(R.id.tv_all_read));
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        // Confirming loads a javascript: URL that calls the page's own function, and that URL
        // becomes the last loaded one.
        assertEquals("javascript:appUpdateMsgToReadFun()", page.getLastLoadedUrl());

        // The client takes over a tel: link (returns true) and starts an activity whose data is
        // the same URI.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000"));
        assertEquals("tel:4000000000", shadowOf(msg).getNextStartedActivity().getDataString());

        // canGoBack decides what back does: with history it steps the web view back once and the
        // page stays; without history the activity finishes and exactly one close event arrives.
        page.setCanGoBack(true);
        AppTestSupport.click(msg.findViewById(R.id.tv_back));
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(msg.isFinishing());
        page.setCanGoBack(false);
        AppTestSupport.click(msg.findViewById(R.id.tv_back));
        assertTrue(msg.isFinishing());
        assertEquals(1, msgPageClosed);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMsgPageClosed(MsgPageClosedEvent event) {
        msgPageClosed++;
    }

    /** The plate-code page loads the service page; "make" asks for login, then opens the form with type 1. */
    @Test
    public void plateCodePage() {
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        assertEquals(AppTestSupport.server().getBaseUrl(), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // Logged out, tv_make starts LoginActivity and the page stays open; after
        // AppTestSupport.login the same tap opens PlaceOrderActivity and finishes this page.
        AppTestSupport.click(page.findViewById(R.id.tv_make));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(page.isFinishing());

        AppTestSupport.login();
        AppTestSupport.click(page.findViewById(R.id.tv_make));
        PlaceOrderActivity form = AppTestSupport.startNext(page, PlaceOrderActivity.class);
        assertTrue(page.isFinishing());
        // The form's service-type text shows the type that the page passed.
        assertEquals("上牌服务", ((TextView) form.findViewById(R.id.tv_service_type)).getText().toString());
    }
}
