/*
 * Robolectric checks of OrderPayActivity against the stub server. Each test starts from an
 * OrderDetailActivity whose pay button opens the pay page, and the detail stays beneath it in the
 * detail field. The pay page shows the order and its usable coupons, and gets a chosen coupon back
 * from CouponListActivity as an activity result. It pays offline or through WeChat, whose answer
 * arrives by starting WXPayEntryActivity. WXAPIFactory's paid flag decides that answer and is
 * reset after each test. The status of the pay result picks the toast and decides whether the page
 * finishes.
 */
package com.melvebex.csh.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvebex.csh.AppTestSupport;
import com.melvebex.csh.R;
import com.melvebex.csh.act.CouponListActivity;
import com.melvebex.csh.act.OrderDetailActivity;
import com.melvebex.csh.act.OrderPayActivity;
import com.melvebex.csh.model.Coupon;
import com.melvebex.csh.model.PayResult;
import com.melvebex.csh.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 9, jobs 1-3: paying an order offline or with WeChat, with a coupon. Native graphics
 * measure text as a device does, so the order detail's log list has the height a user sees.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderPayTest {
    /**
     * The detail that the last payPage call opened; payOffline and payOnlineWithCoupon read it
     * after paying to see the order's new state.
     */
    private OrderDetailActivity detail;

    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    @Before
    public void setUp() {
        // Every test pays as the default user; tests that need a user without coupons log in
        // again.
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        // Reset, so that later tests get the unpaid answer that payOnlineUnpaid expects.
        WXAPIFactory.setPaidForTest(false);
    }

    /** Order 1008 (保养, 380): offline, no coupon, settles at once; the detail beneath shows it paid. */
    @Test
    public void payOffline() {
        OrderPayActivity pay = payPage(1008);
        assertEquals("保养", text(pay, R.id.tv_order_type));
        // The month and day are matched as any two digits each, so the check does not depend on
        // the order's date.
        assertTrue(text(pay, R.id.tv_order_des).matches("预约\\d\\d月\\d\\d日.+保养"));
        assertEquals("￥380.00", text(pay, R.id.tv_order_price));
        AppTestSupport.click(pay.findViewById(R.id.rb_offline));
        assertFalse(pay.findViewById(R.id.rl_coupon).isShown());
        AppTestSupport.click(pay.findViewById(R.id.tv_pay));
        Steps.waitToast("支付成功");
        assertTrue(pay.isFinishing());
        // The detail beneath reloads after payment and moves to the awaiting-comment status.
        Steps.waitText(detail, "待评价");
    }

    /** WeChat answers unpaid (the stand-in's answer): cancelled, the order stays unpaid. */
    @Test
    public void payOnlineUnpaid() {
        OrderPayActivity pay = payPage(1007);
        AppTestSupport.click(pay.findViewById(R.id.tv_pay));
        // The paid flag was never set, so WeChat answers unpaid: the cancel toast shows, the page
        // stays, and a fresh detail of 1007 still shows the unpaid status.
        wechatAnswers(pay);
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        Steps.waitText(detailOf(1007), "待支付");
    }

    /** A coupon of the order's type from the picker, then WeChat pays: the order is paid, the coupon used. */
    @Test
    public void payOnlineWithCoupon() {
        OrderPayActivity pay = payPage(1008);
        // The count of usable coupons appears once the page's coupon request answers; this order
        // has two.
        Steps.waitText(pay, "2张可用");
        AppTestSupport.click(pay.findViewById(R.id.rl_coupon));
        Intent toCoupons = shadowOf(pay).peekNextStartedActivity();
        // peekNextStartedActivity leaves the intent in place, so startNext can still take it; the
        // picker is asked for coupon type 5.
        assertEquals(5, toCoupons.getIntExtra(CouponListActivity.EXTRA_TYPE, 0));
        CouponListActivity coupons = AppTestSupport.startNext(pay, CouponListActivity.class);
        Steps.waitText(coupons, "100");
        Steps.tapItem(coupons, "100");
        // Robolectric does not pass results between these activities by itself, so the picker's
        // result code and intent are handed to the pay page by hand.
        shadowOf(pay).receiveResult(toCoupons, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("-￥100.00", text(pay, R.id.tv_coupon_des));
        // 380.00 less the 100 coupon gives 280.00 to pay.
        assertEquals("￥280.00", text(pay, R.id.tv_actual_price));

        WXAPIFactory.setPaidForTest(true);
        AppTestSupport.click(pay.findViewById(R.id.tv_pay));
        wechatAnswers(pay);
        Steps.waitToast("支付成功");
        assertTrue(pay.isFinishing());
        Steps.waitText(detail, "已支付（微信支付）280.00元");
        // The coupon is now used: order 1007's pay page counts one usable coupon, and the type-5
        // list holds only the 30 coupon.
        Steps.waitText(payPage(1007), "1张可用");
        CouponListActivity mine = Robolectric.buildActivity(CouponListActivity.class,
                new Intent().putExtra(CouponListActivity.EXTRA_TYPE, 5)).setup().get();
        Steps.waitText(mine, "30");
        assertEquals(1, ((ListView) mine.findViewById(R.id.lv_list)).getAdapter().getCount());
    }

    /** The price less the coupon never goes below 0; "no coupon" gives the full price back. */
    @Test
    public void couponNeverBelowZero() {
        OrderPayActivity pay = payPage(1008);
        Steps.waitText(pay, "2张可用");
        AppTestSupport.click(pay.findViewById(R.id.rl_coupon));
        Intent toCoupons = shadowOf(pay).getNextStartedActivity();
        // A 500 coupon against the 380 order: the amount to pay is clamped at 0.00 instead of
        // -120.00.
        Coupon big = new Gson().fromJson("{\"couponId\":9,\"amount\":500}", Coupon.class);
        shadowOf(pay).receiveResult(toCoupons, Activity.RESULT_OK, new Intent().putExtra("result_data", big));
        assertEquals("￥0.00", text(pay, R.id.tv_actual_price));
        // An empty Coupon, as not-use returns it, removes the discount: the full 380.00 and the
        // placeholder text come back.
        shadowOf(pay).receiveResult(toCoupons, Activity.RESULT_OK, new Intent().putExtra("result_data", new Coupon()));
        assertEquals("￥380.00", text(pay, R.id.tv_actual_price));
        assertEquals("选择优惠券", text(pay, R.id.tv_coupon_des));
    }

    /** The server's pay status: 1 paid, 2 failed (both leave), 3 cancelled (stays); -1 a network error. */
    @Test
    public void payStatusBranches() {
        String[] toasts = {"支付成功", "支付失败", "已取消支付"};
        for (int status = 1; status <= 3; status++) {
            OrderPayActivity pay = payPage(1008);
            // onPayResult is called directly with a parsed result, skipping WeChat; statuses 1 and
            // 2 finish the page and 3 keeps it, and toasts[status - 1] gives the expected text.
            pay.onPayResult(new Gson().fromJson("{\"payStatus\":" + status + "}", PayResult.class));
            assertEquals(toasts[status - 1], ShadowToast.getTextOfLatestToast());
            assertEquals(status != 3, pay.isFinishing());
        }
        payPage(1008).onPayResultError(-1);
        assertEquals("网络不给力，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** The picker ticks the chosen coupon only; "not use" returns an empty coupon. */
    @Test
    public void couponCheckState() {
        // Pick mode for type 5, with coupon 503 already chosen, as the pay page would send it.
        CouponListActivity pick = Robolectric.buildActivity(CouponListActivity.class, new Intent()
                .putExtra(CouponListActivity.EXTRA_MODE, CouponListActivity.MODE_PICK)
                .putExtra(CouponListActivity.EXTRA_TYPE, 5).putExtra(CouponListActivity.EXTRA_CHECKED_ID, 503))
                .setup().get();
        Steps.waitText(pick, "100");
        ListView rows = pick.findViewById(R.id.lv_list);
        // Only the drawn children are checked; the list has not scrolled, so child i is item i.
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckBox box = rows.getChildAt(i).findViewById(R.id.cb_check);
            Coupon coupon = (Coupon) rows.getAdapter().getItem(i);
            assertTrue(box.isShown());
            assertEquals(coupon.getCouponId() == 503, box.isChecked());
        }
        AppTestSupport.click(pick.findViewById(R.id.tv_not_use));
        // Not-use sets a result whose result_data is a Coupon with id 0; couponNeverBelowZero
        // shows the pay page treating such a coupon as no coupon.
        assertEquals(0, ((Coupon) shadowOf(pick).getResultIntent().getSerializableExtra("result_data")).getCouponId());

        // a user without coupons can say "not use" too
        AppTestSupport.login("13900000002");
        // Reuses the picker's intent, so the mode, type and checked id are the same, for a user
        // whose list is empty.
        CouponListActivity none = Robolectric.buildActivity(CouponListActivity.class, pick.getIntent()).setup().get();
        Steps.waitText(none, "暂无优惠券");
        AppTestSupport.click(none.findViewById(R.id.tv_not_use));
        assertTrue(none.isFinishing());
        assertEquals(0, ((Coupon) shadowOf(none).getResultIntent().getSerializableExtra("result_data")).getCouponId());
    }

    /** The order's detail, then its "pay" button (the detail stays beneath). */
    private OrderPayActivity payPage(int orderId) {
        detail = detailOf(orderId);
        // The pay button is clicked only once the detail has loaded and shows it.
        Steps.waitText(detail, "去支付");
        AppTestSupport.click(detail.findViewById(R.id.tv_go_pay));
        // startNext builds the pay page from the intent the detail started; the detail is not
        // finished, so it stays beneath.
        return AppTestSupport.startNext(detail, OrderPayActivity.class);
    }

    private static OrderDetailActivity detailOf(int orderId) {
        return Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra(OrderDetailActivity.ORDER_ID_KEY, orderId)).setup().get();
    }

    /** WeChat (the stand-in) opens the app's pay entry with its answer. */
    private static void wechatAnswers(final OrderPayActivity pay) {
        // WeChat's answer comes asynchronously as a started activity; peek leaves that intent for
        // startNext, and the entry activity must finish as soon as it is set up.
        AppTestSupport.waitFor("WeChat's answer", () -> shadowOf(pay).peekNextStartedActivity() != null);
        WXPayEntryActivity entry = AppTestSupport.startNext(pay, WXPayEntryActivity.class);
        assertTrue(entry.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
