/*
 * Robolectric checks of the order pages for the logged-in user, against the stub server.
 * OrderListActivity pages its rows and marks unread ones. OrderDetailActivity sets its status
 * colour, buttons and phone links from the order's status, and cancels through a reason sheet.
 * OrderCommentActivity builds its form from the star score. detail() opens pages already marked
 * read, while the list test opens one from a row to check that the unread flag is passed on. Steps
 * helpers wait for texts, toasts and dialogs, because every page loads asynchronously.
 */
package com.melvebex.csh.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melvebex.csh.AppTestSupport;
import com.melvebex.csh.R;
import com.melvebex.csh.act.OrderCommentActivity;
import com.melvebex.csh.act.OrderDetailActivity;
import com.melvebex.csh.act.OrderListActivity;
import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.OrderList;
import com.melvebex.csh.view.list.RefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 8, jobs 6-9: my orders, an order's detail, cancelling and commenting. Native graphics
 * measure text as a device does, so the detail's blocks take the heights a user sees.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderTest {

    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    @Before
    public void setUp() {
        // All tests start as the default user; emptyList logs in again as a user with no orders.
        AppTestSupport.login();
    }

    /** Page 1 then page 2 (the last); an unread row opens its detail and is read on return. */
    @Test
    public void listPagesAndOpensDetail() {
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class).setup();
        OrderListActivity list = controller.get();
        RefreshListView rows = list.findViewById(R.id.lv_list);
        // Page 1 holds 12 rows; scrolling to the last row and reporting an idle scroll state loads
        // page 2, which adds one row for 13.
        AppTestSupport.waitFor("page 1", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 12);
        rows.setSelection(rows.getCount() - 1);
        // populateItems lays the rows out, so the last one is really on screen before the idle
        // state is reported.
        shadowOf(rows).populateItems();
        rows.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppTestSupport.waitFor("page 2", () -> rows.getAdapter().getCount() == 13);
        // a later page that comes back without a list adds nothing
        list.onOrderListLoaded(ResponseUtil.parseData("{nextPage:0}", OrderList.class));
        assertEquals(13, rows.getAdapter().getCount());

        // Row 2 is order 1010; getView builds it afresh, so its unread mark can be read without
        // scrolling.
        View row1010 = rows.getAdapter().getView(2, null, rows);
        assertEquals("已接单", ((TextView) row1010.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals(View.VISIBLE, row1010.findViewById(R.id.iv_unread).getVisibility());
        rows.performItemClick(row1010, 2, 2);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(1010, open.getIntExtra(OrderDetailActivity.ORDER_ID_KEY, 0));
        // The unread flag reaches the detail as IS_READ_KEY 0; the default of -1 tells a missing
        // extra apart from a read one.
        assertEquals(0, open.getIntExtra(OrderDetailActivity.IS_READ_KEY, -1));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        Steps.waitText(detail, "已接单");

        // Pausing and resuming the list reloads it from page 1, back to 12 rows, and row 2's
        // unread mark is now gone.
        controller.pause().resume();
        AppTestSupport.waitFor("the list again", () -> rows.getAdapter().getCount() == 12
                && rows.getAdapter().getView(2, null, rows).findViewById(R.id.iv_unread).getVisibility() == View.GONE);
    }

    /** A new user's list shows the empty view. */
    @Test
    public void emptyList() {
        AppTestSupport.login("13900000000");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Steps.waitText(list, "暂无订单");
    }

    /** Status text, colour and buttons: 1-2 cancel, 4 pay, 5 comment; the agent from 2; 7 no bar. */
    @Test
    public void statusDecidesButtons() {
        // Each case holds the order id, the status text, the status colour, the one button shown
        // (0 and -1 match no button), and whether the agent's call button shows; the cancelled
        // order also has no bottom bar.
        Object[][] cases = {
                {1011, "待接单", R.color.order_stay_color, R.id.tv_cancel_order, false},
                {1010, "已接单", R.color.text_333, R.id.tv_cancel_order, true},
                {1009, "服务中", R.color.text_333, 0, true},
                {1008, "待支付", R.color.order_stay_color, R.id.tv_go_pay, true},
                {1006, "待评价", R.color.order_stay_color, R.id.tv_go_comment, true},
                {1003, "已完成", R.color.text_999, 0, true},
                {1004, "已取消", R.color.text_999, -1, false}};
        for (Object[] c : cases) {
            OrderDetailActivity detail = detail((Integer) c[0]);
            Steps.waitText(detail, (String) c[1]);
            TextView status = detail.findViewById(R.id.tv_status_value);
            // The status text is the assertion message, so a failure names its case.
            assertEquals(c[1] + "", detail.getResources().getColor((Integer) c[2]), status.getCurrentTextColor());
            int[] buttons = {R.id.tv_cancel_order, R.id.tv_go_pay, R.id.tv_go_comment};
            for (int button : buttons) {
                assertEquals(c[1] + "", button == (Integer) c[3], detail.findViewById(button).isShown());
            }
            assertEquals(c[1] + "", c[4], detail.findViewById(R.id.fl_call_me).isShown());
            // The code row shows for every status except the first one, awaiting acceptance.
            assertEquals(c[1] + "", !"待接单".equals(c[1]), detail.findViewById(R.id.tv_code_value).isShown());
        }
    }

    /** The agent's and the service's numbers open the dialer. */
    @Test
    public void callAgentAndService() {
        OrderDetailActivity detail = detail(1010);
        Steps.waitText(detail, "已接单");
        View callMe = detail.findViewById(R.id.fl_call_me);
        Rect shown = new Rect();
        // the agent's call button shows whole on the screen, above the order's log
        assertTrue(callMe.getGlobalVisibleRect(shown) && shown.height() == callMe.getHeight());
        AppTestSupport.click(callMe);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The agent's number must be 11 digits starting with 1.
        assertTrue(dial.getDataString().matches("tel:1\\d{10}"));
        AppTestSupport.click(detail.findViewById(R.id.tv_call_server));
        assertEquals("tel:4000000000", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /** A reason from the sheet cancels the order and the detail reloads; a stale second cancel fails. */
    @Test
    public void cancelWithReason() {
        OrderDetailActivity detail = detail(1010);
        // A second detail of the same order loads while the order can still be cancelled; its
        // cancel, sent after the first one has gone through, must fail.
        OrderDetailActivity stale = detail(1010);
        Steps.waitText(stale, "取消订单");
        Steps.waitText(detail, "取消订单");
        AppTestSupport.click(detail.findViewById(R.id.tv_cancel_order));
        // Steps.dialog returns the reason sheet; tapping a reason sends the cancel, and the detail
        // then reloads as cancelled.
        Steps.tap(Steps.dialog(), "家里有事");
        Steps.waitText(detail, "已取消");
        // A cancelled order has no bottom bar, and its log line carries the chosen reason.
        assertFalse(detail.findViewById(R.id.rl_bottom).isShown());
        Steps.waitText(detail, "订单已取消（家里有事）");

        AppTestSupport.click(stale.findViewById(R.id.tv_cancel_order));
        Steps.tap(Steps.dialog(), "其他原因");
        Steps.waitToast("操作失败，请稍后重试");
    }

    /** No stars is refused; the box and its hint follow the score; the comment sent, the detail reloads. */
    @Test
    public void commentOrder() {
        OrderDetailActivity detail = detail(1006);
        Steps.waitText(detail, "去评价");
        AppTestSupport.click(detail.findViewById(R.id.tv_go_comment));
        OrderCommentActivity comment = AppTestSupport.startNext(detail, OrderCommentActivity.class);
        AppTestSupport.click(comment.findViewById(R.id.tv_commit));
        assertEquals("请先打分", ShadowToast.getTextOfLatestToast());

        RatingBar stars = comment.findViewById(R.id.rb_star);
        EditText text = comment.findViewById(R.id.et_comment);
        // The comment box stays hidden until a score is given; a low score of 2 and a high score
        // of 4 set different hints.
        assertFalse(text.isShown());
        rate(stars, 2);
        assertEquals("请告诉我们哪里做得不好", text.getHint().toString());
        rate(stars, 4);
        assertTrue(text.isShown());
        assertEquals("说说您对这次服务的评价吧", text.getHint().toString());
        text.setText("很好");
        AppTestSupport.click(comment.findViewById(R.id.tv_commit));
        Steps.waitToast("评价成功");
        assertTrue(comment.isFinishing());
        Steps.waitText(detail, "已完成");
        // The detail reloads as completed and shows the score given.
        Steps.waitText(detail, "已评价：4星");
    }

    /** A user's tap on the stars (the bar tells its listener fromUser). */
    private static void rate(RatingBar stars, int score) {
        stars.setRating(score);
        // setRating alone does not report the change as the user's, so the listener is called
        // again with fromUser true.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, score, true);
    }

    private static OrderDetailActivity detail(int orderId) {
        // IS_READ_KEY 1 opens each detail as already read.
        return Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra(OrderDetailActivity.ORDER_ID_KEY, orderId)
                        .putExtra(OrderDetailActivity.IS_READ_KEY, 1)).setup().get();
    }
}
