/*
 * Robolectric tests for the two web screens, MapActivity and WebTitleActivity. One shared helper
 * runs the same checks on either class: the loaded URL, the session cookie, the answers to the
 * geolocation prompt and the handling of tel: links. The other tests cover a missing URL and the
 * third-party overlay's countdown and skip. The pages point at the stub server from the rule, and
 * login must happen first for a session cookie to exist.
 */
package com.melvebex.csh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.melvebex.csh.AppTestSupport;
import com.melvebex.csh.R;
import com.melvebex.csh.act.MapActivity;
import com.melvebex.csh.act.WebTitleActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The map page and the web page with title. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * JUnit applies this rule around every test method, as in ShopListTest, and server() gives the
     * base URL the pages are built from.
     */
    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    /** The page loads with the session cookie for the server's host; a tel: link dials. */
    static void loadsWithSessionAndDials(Class<? extends android.app.Activity> type) {
        // The helper runs twice in one test, so cookies are cleared first. Any cookie seen
        // afterwards was then set by the activity just built, not left over from the earlier run.
        CookieManager.getInstance().removeAllCookies(null);
        String url = AppTestSupport.server().getBaseUrl() + "/web/shop/1/map.html";
        android.app.Activity page = Robolectric.buildActivity(type, new Intent().putExtra("url", url)).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // The shadow records the last URL passed to loadUrl. An exact match means the activity
        // loads the extra unchanged.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie(url);
        // getCookie returns a "name=value; name=value" string, so the session cookie must be the
        // first one set for this URL.
        assertTrue(type.getSimpleName() + " cookie " + cookie, cookie != null && cookie.startsWith("sid="));
        // location goes to the server's own pages, for this visit only, and to no other origin
        List<String> answers = new ArrayList<>();
        // Each answer is recorded as "origin allow retain", so a single string compare checks both
        // prompts and their order.
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        chrome.onGeolocationPermissionsShowPrompt(AppTestSupport.server().getBaseUrl(), callback);
        chrome.onGeolocationPermissionsShowPrompt("https://maps.example.com", callback);
        // The server's origin gets allow true and retain false. The other origin gets false for
        // both.
        assertEquals("[" + AppTestSupport.server().getBaseUrl() + " true false, https://maps.example.com false false]", answers.toString());

        // Returning true means the WebView does not load the tel: URL itself. The activity handles
        // it instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:010-65001001"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed, and the data keeps the number as written.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65001001", dial.getDataString());
    }

    @Test
    public void pagesLoadWithTheSessionCookieAndDialTelLinks() {
        // The login comes first so a session exists for the activities to copy into the WebView's
        // cookie.
        AppTestSupport.login();
        loadsWithSessionAndDials(MapActivity.class);
        loadsWithSessionAndDials(WebTitleActivity.class);
    }

    @Test
    public void noUrlShowsItsMessageAndLeaves() {
        // No url extra is given, so the screen finishes during setup.
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        assertTrue(map.isFinishing());
        assertEquals("链接地址不存在", ShadowToast.getTextOfLatestToast());
        // WebTitleActivity leaves in the same case. Its toast text is not checked here.
        assertTrue(Robolectric.buildActivity(WebTitleActivity.class).setup().get().isFinishing());
    }

    /** A third party's page: the overlay names it and counts 3, 2, 1, then fades out; 跳过 closes it at once. */
    @Test
    public void thirdPartyOverlayCountsDownAndCloses() {
        Intent intent = new Intent().putExtra("url", AppTestSupport.server().getBaseUrl() + "/web/weizhang.html")
                .putExtra("isThirdUrl", true).putExtra("thirdName", "车主无忧");
        WebTitleActivity page = Robolectric.buildActivity(WebTitleActivity.class, intent).setup().get();
        View overlay = page.findViewById(R.id.rl_third);
        TextView count = page.findViewById(R.id.tv_down_time);
        assertTrue(overlay.isShown());
        assertEquals("本服务由车主无忧提供", ((TextView) page.findViewById(R.id.tv_third)).getText().toString());
        // The counter already reads 3 right after setup.
        assertEquals("3", count.getText().toString());
        AppTestSupport.waitFor("2", () -> "2".equals(count.getText().toString()));
        AppTestSupport.waitFor("the overlay to close", () -> {
            // Each check moves the main looper's clock forward 100 ms, so the countdown's delayed
            // steps and the fade run. The wait ends only when the view is GONE, not merely faded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return overlay.getVisibility() == View.GONE;
        });

        // A fresh screen from the same intent shows the overlay again, ready for the skip check.
        WebTitleActivity again = Robolectric.buildActivity(WebTitleActivity.class, intent).setup().get();
        ShopListTest.tap(again.findViewById(R.id.tv_go));
        // Moves the clock forward one second so a closing animation can end. The overlay must then
        // be fully GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, again.findViewById(R.id.rl_third).getVisibility());
    }
}
