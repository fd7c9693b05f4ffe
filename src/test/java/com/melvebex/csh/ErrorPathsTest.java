/*
 * Checks what the app shows once the stub server stops answering; AppTestSupport.stopServer is
 * called after any setup that still needed the server. Each test waits with AppTestSupport.waitFor
 * for the failure UI: a full-page retry, a list's retry footer, the car screen closing anyway, or
 * the pay toast with the loading dialog dismissed. CarModeTest.openLines is reused to reach the
 * line list.
 */
package com.melvebex.csh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.melvebex.csh.act.BuyCarActivity;
import com.melvebex.csh.act.BuyCarListActivity;
import com.melvebex.csh.act.MainActivity;
import com.melvebex.csh.act.OrderDetailActivity;
import com.melvebex.csh.act.OrderListActivity;
import com.melvebex.csh.act.OrderPayActivity;
import com.melvebex.csh.act.SetCarModeActivity;
import com.melvebex.csh.act.ShopDetailActivity;
import com.melvebex.csh.act.ShopListActivity;
import com.melvebex.csh.fragment.CarBrandFragment2;
import com.melvebex.csh.fragment.CarLineFragment;
import com.melvebex.csh.fragment.tab.UserFragment;
import com.melvebex.csh.view.dialog.LoadingDialog;
import com.melvebex.csh.view.list.RefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** When the server goes away (connection refused): retry pages and footers, the car screen, the pay button. */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    @Test
    public void firstLoadFailuresOfferRetry() {
        AppTestSupport.login();
        // With the server down before any screen opens, every first load below fails.
        AppTestSupport.stopServer();
        waitRetry(decor(Robolectric.buildActivity(OrderListActivity.class).setup().get()));
        waitRetry(decor(Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra(ShopDetailActivity.SHOP_ID_EXTRA, 1)).setup().get()));
        waitRetry(decor(Robolectric.buildActivity(BuyCarActivity.class).setup().get()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(main.findViewById(R.id.tab_user));
        // The user tab's fragment is found by its class-name tag and has a retry page of its own.
        waitRetry(main.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName()).getView());
    }

    @Test
    public void loadMoreFailuresOfferRetry() {
        // Both first pages load while the server is still up; only the next page fails.
        RefreshListView cars = firstPage(Robolectric.buildActivity(BuyCarListActivity.class).setup().get());
        RefreshListView shops = firstPage(Robolectric.buildActivity(ShopListActivity.class).setup().get());
        AppTestSupport.stopServer();
        for (final RefreshListView list : new RefreshListView[] {cars, shops}) {
            list.setSelection(list.getCount() - 1);
            // Lets the list lay out at its last row before the idle scroll state triggers the
            // load-more check.
            shadowOf(Looper.getMainLooper()).idle();
            list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            AppTestSupport.waitFor("the retry footer", () -> list.findViewById(R.id.rl_more_error).isShown());
        }
    }

    @Test
    public void carSaveFailureStillCloses() {
        AppTestSupport.login();
        final SetCarModeActivity act = Robolectric.buildActivity(SetCarModeActivity.class).setup().get();
        CarModeTest.openLines(act, 8);
        ListView lines = act.getSupportFragmentManager().findFragmentByTag(CarLineFragment.class.getName())
                .getView().findViewById(R.id.lv_list);
        AppTestSupport.stopServer();
        lines.performItemClick(null, 1, 1);
        // The screen does not close on the click; it waits for the save to fail first.
        assertFalse(act.isFinishing());
        AppTestSupport.waitFor("the car screen to close", act::isFinishing);
    }

    /** The brands never come, so the side bar has nothing to move. */
    @Test
    public void carBrandSideBarBeforeTheBrandsLoad() {
        AppTestSupport.stopServer();
        SetCarModeActivity act = Robolectric.buildActivity(SetCarModeActivity.class).setup().get();
        CarBrandFragment2 brands = (CarBrandFragment2) act.getSupportFragmentManager()
                .findFragmentByTag(CarBrandFragment2.class.getName());
        // The letters move nothing because there are no rows; "#" covers a key that is not a
        // letter, and an uncaught exception here would fail the test.
        brands.onTouchingLetterChanged("B");
        brands.onTouchingLetterChanged("#");
        assertFalse(act.isFinishing());
    }

    @Test
    public void payStartFailureIsToldAndUnlocks() {
        AppTestSupport.login();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra(OrderDetailActivity.ORDER_ID_KEY, 1008)).setup().get();
        AppTestSupport.waitFor("the pay button", () -> detail.findViewById(R.id.tv_go_pay).isShown());
        AppTestSupport.click(detail.findViewById(R.id.tv_go_pay));
        OrderPayActivity pay = AppTestSupport.startNext(detail, OrderPayActivity.class);
        // Stopping the server only now means only the pay-start request fails.
        AppTestSupport.stopServer();
        pay.findViewById(R.id.tv_pay).performClick();
        // The loading dialog is up at once, before the failure is known.
        assertTrue(lastLoading().isShowing());
        AppTestSupport.waitFor("the toast", () -> "发起支付失败，请检查网络环境".equals(ShadowToast.getTextOfLatestToast()));
        // The failure dismisses the dialog, unlocking the screen.
        assertFalse(lastLoading().isShowing());
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void waitRetry(final View page) {
        AppTestSupport.waitFor("the retry page", () -> page.findViewById(R.id.tv_page_retry).isShown());
    }

    private static RefreshListView firstPage(Activity activity) {
        final RefreshListView list = activity.findViewById(R.id.lv_list);
        AppTestSupport.waitFor("the first page", () -> list.isShown() && list.getAdapter() != null
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0);
        return list;
    }

    /** The loading dialog shown last (the detail beneath had its own). */
    private static Dialog lastLoading() {
        Dialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps the last LoadingDialog in the order they were shown, ignoring any other
            // dialog.
            last = dialog instanceof LoadingDialog ? dialog : last;
        }
        return last;
    }
}
