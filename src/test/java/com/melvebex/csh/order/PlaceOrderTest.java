/*
 * Drives the order form with Robolectric under a per-test server rule, logging a user in before
 * every test. The first test walks a whole booking: from a shop page through the type dialog, the
 * date screen, the region dialog and the car-model screen, then on to the success and order-detail
 * screens. The second presses commit after each field is filled in turn and expects each refusal
 * toast. The third calls the date screen's private month builder by reflection. The helpers at the
 * end read a text view and press commit, then check the latest toast.
 */
package com.melvebex.csh.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.melvebex.csh.AppTestSupport;
import com.melvebex.csh.R;
import com.melvebex.csh.act.DateActivity;
import com.melvebex.csh.act.OrderDetailActivity;
import com.melvebex.csh.act.PlaceOrderActivity;
import com.melvebex.csh.act.PlaceOrderSuccessActivity;
import com.melvebex.csh.act.SetCarModeActivity;
import com.melvebex.csh.act.ShopDetailActivity;
import com.melvebex.csh.model.MarkDate;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 8, jobs 1-5: the order form from a shop's "book", its checks and the date grid. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    @Before
    public void setUp() {
        // Every test needs a logged-in user, because the form fills its phone field from the login
        // and booking from a shop requires it.
        AppTestSupport.login();
    }

    /** Book at shop 1: type from the wheel, phone from the login, date, region, car; then the detail. */
    @Test
    public void placeOrderFromShop() {
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra(ShopDetailActivity.SHOP_ID_EXTRA, 1)).setup().get();
        // The shop page fills in after its data arrives, so the test waits until the book button
        // is shown before clicking it.
        AppTestSupport.waitFor("the shop", () -> shop.findViewById(R.id.fl_mark_service).isShown());
        AppTestSupport.click(shop.findViewById(R.id.fl_mark_service));
        // Under Robolectric a click only records the started intent, so startNext is the step that
        // brings the form up for the test to drive.
        PlaceOrderActivity form = AppTestSupport.startNext(shop, PlaceOrderActivity.class);
        AppTestSupport.waitFor("the regions", () -> form.findViewById(R.id.tv_commit).isShown());
        // The phone field starts out filled with the logged-in user's number.
        assertEquals(AppTestSupport.PHONE, text(form, R.id.et_tel));

        AppTestSupport.click(form.findViewById(R.id.rl_service_type));
        // The wheel is not turned, so OK takes whatever the dialog shows first, which is asserted
        // to be 保养.
        AppTestSupport.click(Steps.dialog().findViewById(R.id.tv_ok));
        assertEquals("保养", text(form, R.id.tv_service_type));
        ((TextView) form.findViewById(R.id.et_name)).setText("张三");

        AppTestSupport.click(form.findViewById(R.id.rl_make_date));
        // peek leaves the intent queued for startNext, while this copy is the request that
        // receiveResult below needs in order to deliver the date back.
        Intent toDate = shadowOf(form).peekNextStartedActivity();
        DateActivity date = AppTestSupport.startNext(form, DateActivity.class);
        GridView nextMonth = date.findViewById(R.id.gv_mouth2);
        // The second grid ends on its month's last day, as the leap-year test checks, so its last
        // cell is a real date and clicking it picks that day.
        MarkDate last = (MarkDate) nextMonth.getAdapter().getItem(nextMonth.getAdapter().getCount() - 1);
        AppTestSupport.click(nextMonth.getAdapter().getView(nextMonth.getAdapter().getCount() - 1, null, nextMonth));
        assertTrue(date.isFinishing());
        // Robolectric does not pass results between activities by itself, so the date screen's
        // result code and intent are handed to the form together with the original request.
        shadowOf(form).receiveResult(toDate, shadowOf(date).getResultCode(), shadowOf(date).getResultIntent());
        // For example, year 2027, month 3 and day 7 give 2027-03-07, the same format the second
        // test asserts.
        String bookDate = String.format("%d-%02d-%02d", last.getYear(), last.getMonth(), last.getDay());
        assertEquals(bookDate, text(form, R.id.tv_make_date));

        AppTestSupport.click(form.findViewById(R.id.rl_make_city));
        AppTestSupport.click(Steps.dialog().findViewById(R.id.tv_ok));
        // The region wheels are left untouched, so OK yields the first province, city and county.
        assertEquals("北京市 北京 东城区", text(form, R.id.tv_address));

        AppTestSupport.click(form.findViewById(R.id.rl_car_mode));
        SetCarModeActivity car = AppTestSupport.startNext(form, SetCarModeActivity.class);
        // The brand list loads from the server, so the test waits for 大众 before tapping it as a
        // list item and then tapping the model.
        Steps.waitText(car, "大众");
        Steps.tapItem(car, "大众");
        Steps.tapItem(car, "速腾");
        // Here the car text is read straight after the two taps, with no result handed back by
        // hand as in the date step.
        assertEquals("大众-速腾", text(form, R.id.tv_car_mode));

        AppTestSupport.click(form.findViewById(R.id.tv_commit));
        PlaceOrderSuccessActivity success = AppTestSupport.startNext(form, PlaceOrderSuccessActivity.class);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // A successful commit shows the toast and finishes the form; the success screen then leads
        // to the order detail.
        assertTrue(form.isFinishing());
        AppTestSupport.click(success.findViewById(R.id.tv_look_detail));
        OrderDetailActivity detail = AppTestSupport.startNext(success, OrderDetailActivity.class);
        Steps.waitText(detail, "待接单");
        List<String> texts = AppTestSupport.visibleTexts(detail.getWindow().getDecorView());
        // The detail must show the booked date, the car as brand and model separated by a space,
        // and the cancel action; on failure the message lists every shown text.
        assertTrue(texts.toString(), texts.contains(bookDate) && texts.contains("大众 速腾") && texts.contains("取消订单"));
    }

    /** Each missing field is refused with its message, in the form's order. */
    @Test
    public void formRefusesMissingFields() {
        // Built without a type extra, the form has no service type, so the very first refusal is
        // about the type.
        Activity untyped = Robolectric.buildActivity(PlaceOrderActivity.class).setup().get();
        AppTestSupport.waitFor("the regions", () -> untyped.findViewById(R.id.tv_commit).isShown());
        commitRefused(untyped, "请选择服务类型");

        // With EXTRA_TYPE 1 the type is fixed to 上牌服务 and its row can no longer be clicked, so the
        // checks move on to the name.
        PlaceOrderActivity form = Robolectric.buildActivity(PlaceOrderActivity.class,
                new Intent().putExtra(PlaceOrderActivity.EXTRA_TYPE, 1)).setup().get();
        AppTestSupport.waitFor("the regions", () -> form.findViewById(R.id.tv_commit).isShown());
        assertEquals("上牌服务", text(form, R.id.tv_service_type));
        assertFalse(form.findViewById(R.id.rl_service_type).isClickable());
        commitRefused(form, "请输入联系人姓名");
        ((TextView) form.findViewById(R.id.et_name)).setText("张三");
        ((TextView) form.findViewById(R.id.et_tel)).setText("");
        commitRefused(form, "请输入联系电话");
        ((TextView) form.findViewById(R.id.et_tel)).setText("1380000000");
        commitRefused(form, "手机号码格式不正确");
        ((TextView) form.findViewById(R.id.et_tel)).setText(AppTestSupport.PHONE);
        commitRefused(form, "请选择预约日期");
        AppTestSupport.click(form.findViewById(R.id.rl_make_date));
        // getNextStartedActivity takes the date request off the queue, and the result is built by
        // hand with the year, mouth and day extras the date screen returns.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("year", 2027).putExtra("mouth", 3).putExtra("day", 7));
        assertEquals("2027-03-07", text(form, R.id.tv_make_date));
        commitRefused(form, "请选择所在地区");
        // Confirming the untouched region dialog fills the region, which leaves the car model as
        // the last missing field.
        AppTestSupport.click(form.findViewById(R.id.rl_make_city));
        AppTestSupport.click(Steps.dialog().findViewById(R.id.tv_ok));
        commitRefused(form, "请选择车型");
    }

    /** Sunday-first grids: day 1 after as many blanks as its weekday; February by leap year. */
    @Test
    public void monthGridBlanksAndLeapYears() throws Exception {
        // The activity is the receiver of the reflected call; it opens on 2024-02-29, which is why
        // only that case marks its last day as clicked.
        Activity date = Robolectric.buildActivity(DateActivity.class,
                new Intent().putExtra("year", 2024).putExtra("mouth", 2).putExtra("day", 29)).setup().get();
        Method build = DateActivity.class.getDeclaredMethod("buildMonthDays", int.class, int.class);
        build.setAccessible(true);
        // Each row holds year, month, blank cells before day 1, and days in the month. Day 1 falls
        // on Thursday in 2024-2, giving 4 blanks and 4 + 29 = 33 cells. 2000 is a leap year
        // because it divides by 400, while 2100 is not because it divides by 100. 2024-9 starts on
        // a Sunday and so has no blanks.
        int[][] cases = {{2024, 2, 4, 29}, {2023, 2, 3, 28}, {2000, 2, 2, 29}, {2100, 2, 1, 28}, {2024, 9, 0, 30}};
        for (int[] c : cases) {
            @SuppressWarnings("unchecked")
            List<MarkDate> days = (List<MarkDate>) build.invoke(date, c[0], c[1]);
            String month = c[0] + "-" + c[1];
            assertEquals(month, c[2] + c[3], days.size());
            // When there are no blanks there is no cell before day 1 to check.
            assertTrue(month, c[2] == 0 || days.get(c[2] - 1).isEmpty());
            assertEquals(month, 1, days.get(c[2]).getDay());
            assertEquals(month, c[3], days.get(days.size() - 1).getDay());
            // Only the day the screen was opened with is marked as clicked.
            assertEquals(month, c[0] == 2024 && c[1] == 2, days.get(days.size() - 1).isClicked());
        }
    }

    /**
     * Presses commit and expects the newest toast to be exactly this message, so each call checks
     * the refusal that this press produced.
     */
    private static void commitRefused(Activity form, String message) {
        AppTestSupport.click(form.findViewById(R.id.tv_commit));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
