/*
 * Robolectric checks, against the stub server, of MainActivity's mine tab (the UserFragment): what
 * it shows logged out and logged in, where each row leads, how the unread dots clear, setting a
 * car, and logging out. Every test goes through openMineTab, which keeps the controller that
 * tearDown later pauses, stops and destroys. Views come from view(). tap() clicks a view and
 * returns the intent MainActivity then started, so each row's target is checked without running
 * that activity.
 */
package com.melvebex.csh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvebex.csh.act.CouponListActivity;
import com.melvebex.csh.act.FollowListActivity;
import com.melvebex.csh.act.LoginActivity;
import com.melvebex.csh.act.MainActivity;
import com.melvebex.csh.act.MyMsgActivity;
import com.melvebex.csh.act.OrderDetailActivity;
import com.melvebex.csh.act.OrderListActivity;
import com.melvebex.csh.act.SetCarModeActivity;
import com.melvebex.csh.net.ApiClient;
import com.melvebex.csh.util.PreferenceStore;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab, logged out and logged in (the seeded user 1), and logging out. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {
    /**
     * A number other than AppTestSupport.PHONE, which the test logs in with and expects to have no
     * car on its profile.
     */
    private static final String NEW_PHONE = "13900000001";

    /**
     * Set only by openMineTab; tearDown dereferences it, so a test that never opens the tab throws
     * there.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void loggedOutShowsTheLoginRowAndEachRowAsksForLogin() {
        openMineTab();
        assertEquals(View.VISIBLE, view(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, view(R.id.rl_logged).getVisibility());
        assertEquals(View.GONE, view(R.id.rl_logout).getVisibility());
        // Each row goes through tap, which takes the next started intent; with no session every
        // one must lead to LoginActivity.
        for (int row : new int[] {R.id.rl_my_star, R.id.rl_my_msg, R.id.rl_my_order, R.id.rl_my_coupon}) {
            assertEquals(LoginActivity.class.getName(), tap(row).getComponent().getClassName());
        }
    }

    @Test
    public void loggedInShowsPhoneCarAndDotsAndTheRowsOpenTheirPages() {
        AppTestSupport.login();
        openMineTab();
        // The profile arrives asynchronously, so the car, the dots and the row targets are
        // asserted only after tv_id shows the phone.
        waitForProfile();
        assertEquals("大众 - 速腾", ((TextView) view(R.id.tv_car_mode)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.ll_car_mode).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.iv_msg_point).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.iv_order_point).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.iv_new_point_my).getVisibility());

        assertEquals(FollowListActivity.class.getName(), tap(R.id.rl_my_star).getComponent().getClassName());
        Intent msg = tap(R.id.rl_my_msg);
        assertEquals(MyMsgActivity.class.getName(), msg.getComponent().getClassName());
        // Only the end of the url extra is compared, because its host part is the stub server's.
        assertTrue(msg.getStringExtra("url").endsWith("/web/user/msg.html"));
        assertEquals(OrderListActivity.class.getName(), tap(R.id.rl_my_order).getComponent().getClassName());
        Intent coupons = tap(R.id.rl_my_coupon);
        assertEquals(CouponListActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals(1, coupons.getIntExtra("mode", 0));
        assertEquals(SetCarModeActivity.class.getName(), tap(R.id.tv_car_modify).getComponent().getClassName());
    }

    /** Logged in from the mine tab, the messages tapped before the profile has come: the page opens without an address and closes. */
    @Test
    public void messagesTappedBeforeTheProfileComes() throws IOException {
        // This tab opens logged out, and the login then goes through LoginActivity, so the profile
        // request that follows that login is the one under test.
        openMineTab();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String server = System.getProperty("csh.server.url");
        // Port 0 gives a free loopback port; the socket never accepts or replies, so a request
        // sent there gets no answer, and try-with-resources closes the socket after the checks.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            AppTestSupport.submitLogin(login, AppTestSupport.PHONE);
            // the profile asked for after the login goes to a server that never answers
            System.setProperty("csh.server.url", "http://127.0.0.1:" + silent.getLocalPort());
            AppTestSupport.waitFor("the login", login::isFinishing);
            Intent msg = tap(R.id.rl_my_msg);
            assertEquals(MyMsgActivity.class.getName(), msg.getComponent().getClassName());
            assertTrue(Robolectric.buildActivity(MyMsgActivity.class, msg).setup().get().isFinishing());
        } finally {
            // Puts back the URL the stub-server rule set, even when an assertion fails, so later
            // tests reach the server again.
            System.setProperty("csh.server.url", server);
        }
    }

    @Test
    public void readingTheOrdersAndTheMessagesClearsTheDots() throws IOException {
        AppTestSupport.login();
        openMineTab();
        waitForProfile();
        // Opening each of these details marks the order read; the test then expects the order dot
        // gone while the message dot stays on.
        for (int orderId : new int[] {1006, 1008, 1010}) {
            Intent intent = new Intent(main, OrderDetailActivity.class).putExtra("orderId", orderId);
            Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        }
        AppTestSupport.waitFor("the order dot to go", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view(R.id.iv_order_point).getVisibility() == View.GONE;
            }
        });
        assertEquals(View.VISIBLE, view(R.id.iv_msg_point).getVisibility());
        // each read order asked for the profile; the earlier answers land before the messages are read
        AppTestSupport.idleFor(500);

        // What the messages page's "mark all read" asks of the server; then the page is left.
        ApiClient client = ApiClient.getInstance();
        // Sends the mark-all-read request straight through the ApiClient singleton as a POST with
        // a null body, without driving the web page.
        client.execute(client.buildRequest(AppTestSupport.server().getBaseUrl() + "/web/user/msg/read", ApiClient.POST, null));
        MyMsgActivity messages = Robolectric.buildActivity(MyMsgActivity.class, tap(R.id.rl_my_msg)).setup().get();
        // Backing out of the messages page is the step after which the tab must hide the message
        // dot; waitFor polls, because that refresh is asynchronous.
        messages.onBackPressed();
        AppTestSupport.waitFor("the message dot to go", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view(R.id.iv_msg_point).getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void aUserWithoutACarSeesTheSetCarPromptUntilOneIsChosen() {
        AppTestSupport.login(NEW_PHONE);
        openMineTab();
        waitForProfile(NEW_PHONE);
        assertEquals(View.VISIBLE, view(R.id.tv_set_car).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_car_mode).getVisibility());
        assertEquals(View.GONE, view(R.id.iv_new_point_my).getVisibility());
        Intent setCar = tap(R.id.tv_set_car);
        assertEquals(SetCarModeActivity.class.getName(), setCar.getComponent().getClassName());

        SetCarModeActivity car = Robolectric.buildActivity(SetCarModeActivity.class, setCar).setup().get();
        // The car is picked through CarModeTest's helpers with the arguments 8 and 1; the tab
        // beneath must then switch from the prompt to the chosen car, without the activity being
        // rebuilt.
        CarModeTest.openLines(car, 8);
        CarModeTest.pickLine(car, 1);
        assertEquals(View.GONE, view(R.id.tv_set_car).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ll_car_mode).getVisibility());
        assertEquals("丰田 - 凯美瑞", ((TextView) view(R.id.tv_car_mode)).getText().toString());
    }

    @Test
    public void logoutAsksThenClearsTheSessionAndShowsTheLoggedOutTab() {
        AppTestSupport.login();
        openMineTab();
        waitForProfile();

        AppTestSupport.click(view(R.id.rl_logout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The left button cancels: the dialog closes and the session remains.
        AppTestSupport.click(dialog.findViewById(R.id.tv_dialog_left));
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceStore.isLoggedIn());

        AppTestSupport.click(view(R.id.rl_logout));
        // The right button confirms: the login flag and the stored cookie are cleared, and the tab
        // redraws logged out, including the dot that lies outside the mine page.
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        assertFalse(PreferenceStore.isLoggedIn());
        assertEquals("", PreferenceStore.getString("user_cookie"));
        assertEquals(View.VISIBLE, view(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, view(R.id.rl_logged).getVisibility());
        assertEquals(View.GONE, view(R.id.iv_msg_point).getVisibility());
        assertEquals(View.GONE, view(R.id.iv_new_point_my).getVisibility());
    }

    private void openMineTab() {
        // setup() takes the activity through create, start, resume and visible, so tab_user can be
        // clicked at once.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        AppTestSupport.click(main.findViewById(R.id.tab_user));
    }

    private void waitForProfile() {
        waitForProfile(AppTestSupport.PHONE);
    }

    private void waitForProfile(final String phone) {
        AppTestSupport.waitFor("the profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The profile counts as loaded only when tv_id shows exactly this phone; any other
                // text keeps waitFor polling.
                return phone.equals(((TextView) view(R.id.tv_id)).getText().toString());
            }
        });
    }

    /** The mine tab's view (the home tab has its own tv_set_car, so look inside the mine page). */
    private View view(int id) {
        // iv_new_point_my is looked up on the whole activity, not inside the mine fragment.
        if (id == R.id.iv_new_point_my) {
            return main.findViewById(id);
        }
        // The fragment is found by using its class name as the tag; if the tab was never added,
        // findFragmentByTag returns null and this line throws.
        return main.getSupportFragmentManager()
                .findFragmentByTag("com.melvebex.csh.fragment.tab.UserFragment").getView().findViewById(id);
    }

    private Intent tap(int id) {
        AppTestSupport.click(view(id));
        // getNextStartedActivity removes the intent it returns, so each tap checks its own start
        // and not an earlier one; it returns null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }
}
