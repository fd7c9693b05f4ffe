/*
 * Shows an order passed in by intent, lets the user choose online (WeChat) or offline payment and
 * an optional coupon, then starts payment through OrderPayPresenter. The presenter reports back
 * through the PaymentView callbacks: coupons loaded, prepay data ready, start failed, pay result,
 * or a result error. For an online payment with a prepay id, the request goes to the WeChat API.
 * The outcome comes back as an IntegerHolder event on EventBus, which triggers a server-side
 * result query. payWay, wxPay and coupon are shared between the click handlers and these callbacks
 * and decide what createPay receives.
 */
package com.melvebex.csh.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.event.IntegerHolder;
import com.melvebex.csh.event.OrderChangeEvent;
import com.melvebex.csh.listener.PaymentView;
import com.melvebex.csh.model.Coupon;
import com.melvebex.csh.model.CouponList;
import com.melvebex.csh.model.Order;
import com.melvebex.csh.model.PayResult;
import com.melvebex.csh.model.PrePay;
import com.melvebex.csh.mvp.BaseMvpRxActivity;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.OrderPayPresenter;
import com.melvebex.csh.view.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderPayActivity extends BaseMvpRxActivity implements RadioGroup.OnCheckedChangeListener,
        PaymentView {
    /**
     * Its value matches the literal key that readOrderFromIntent reads.
     */
    public static final String ORDER_EXTRA = "order";
    public static final int PAY_ONLINE = 1;
    public static final int PAY_OFFLINE = 2;
    /**
     * WAY_ONLINE and WAY_OFFLINE hold the same values as PAY_ONLINE and PAY_OFFLINE, so onPayClick
     * can compare payWay against either pair.
     */
    public static final int WAY_ONLINE = 1;
    public static final int WAY_OFFLINE = 2;
    /**
     * Request code for the coupon picker; onActivityResult only reacts to results carrying this
     * code.
     */
    private static final int REQUEST_COUPON = 0x1101;
    @Bind(R.id.tv_order_type)
    TextView tv_order_type;
    @Bind(R.id.tv_order_des)
    TextView tv_order_des;
    @Bind(R.id.tv_order_price)
    TextView tv_order_price;
    @Bind(R.id.rg_pay_way)
    RadioGroup rg_pay_way;
    @Bind(R.id.cb_wx)
    CheckBox cb_wx;
    @Bind(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @Bind(R.id.tv_coupon_count)
    TextView tv_coupon_count;
    @Bind(R.id.tv_coupon_des)
    TextView tv_coupon_des;
    @Bind(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @Bind(R.id.tv_actual_price)
    TextView tv_actual_price;
    private Order order;
    private LoadingDialog loadingDialog;
    /**
     * Stays PAY_ONLINE until the radio group reports a change; bindOrderInfo checks rb_online,
     * which sets it explicitly.
     */
    private int payWay = PAY_ONLINE;
    /**
     * 0 means no online method is selected and PAY_ONLINE means WeChat; it is sent to createPay as
     * is.
     */
    private int wxPay;
    private IWXAPI wxApi;
    /**
     * Stays null until the picker returns; a coupon with id 0 stands for the cleared choice, and
     * both cases send couponId 0.
     */
    private Coupon coupon;

    @Override
    protected MvpPresenter createPresenter() {
        // buildPresenter is protected, so a subclass can supply a different presenter without
        // overriding this method.
        return buildPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired with the same name in onResume and onPause so the
        // analytics can time the visit.
        MobclickAgent.onPageStart("OrderPayActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderPayActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before bindOrderInfo fills them, and the order must
        // be read before bindOrderInfo and loadCoupons use it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        readOrderFromIntent();
        bindOrderInfo();
        registerWxApp();
        loadCoupons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate; without it, the bus would keep delivering pay
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void registerWxApp() {
        // The API is created here, before any payment can start, because onPrePayLoaded sends
        // through wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void readOrderFromIntent() {
        // With no extra present, order is null, bindOrderInfo does nothing, and later handlers
        // that dereference order would fail.
        order = (Order) getIntent().getSerializableExtra("order");
    }

    private void bindOrderInfo() {
        if (order != null) {
            // The dialog is created only here, so onPayClick and the prepay callbacks rely on a
            // non-null order having been shown.
            loadingDialog = new LoadingDialog(this);
            tv_order_type.setText(order.getOrderTypeName());
            // The book date must split on "-" into at least three parts; index 1 is shown as the
            // month and index 2 as the day, and fewer parts throw an index exception.
            String[] days = order.getBookDate().split("-");
            StringBuilder sb = new StringBuilder(getString(R.string.make_book));
            // The place shown is the county name, or the city name if the county is empty, or else
            // the province name.
            sb.append(days[1]).append(getString(R.string.month))
                    .append(days[2]).append(getString(R.string.day))
                    .append(!TextUtils.isEmpty(order.getCountyName()) ? order.getCountyName() :
                            !TextUtils.isEmpty(order.getCityName()) ? order.getCityName() : order.getProvinceName())
                    .append(order.getOrderTypeName());
            tv_order_des.setText(sb.toString());
            tv_order_price.setText(String.format(getString(R.string.price_num), order.getFee()));
            tv_actual_price.setText(String.format(getString(R.string.price_num), order.getFee()));
            // The listener is set before check(), so checking rb_online runs onCheckedChanged once
            // and sets up payWay, wxPay and the visible rows.
            rg_pay_way.setOnCheckedChangeListener(this);
            rg_pay_way.check(R.id.rb_online);
        }
    }

    private void loadCoupons() {
        ((OrderPayPresenter) getPresenter()).getCouponList(order.getOrderType());
    }

    @Subscribe
    public void onWxPayEvent(IntegerHolder payMsg) {
        // -2 is the cancel value, and every other value asks the server for the real result
        // instead of trusting the event.
        if (payMsg.getValue() == -2) {//点击了取消支付
            payCancelled();
        } else {
            ((OrderPayPresenter) getPresenter()).queryPayResult(order.getOrderId());
        }
    }

    protected OrderPayPresenter buildPresenter() {
        return new OrderPayPresenter(this, this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Online shows the method and coupon rows and preselects WeChat (payWay 1, wxPay 1);
        // offline hides them and sets payWay 2, wxPay 0 without unchecking cb_wx.
        switch (checkedId) {
            case R.id.rb_online:
                ll_pay_type.setVisibility(View.VISIBLE);
                rl_coupon.setVisibility(View.VISIBLE);
                cb_wx.setChecked(true);
                payWay = PAY_ONLINE;
                wxPay = PAY_ONLINE;
                break;
            case R.id.rb_offline:
                ll_pay_type.setVisibility(View.GONE);
                rl_coupon.setVisibility(View.GONE);
                payWay = PAY_OFFLINE;
                wxPay = 0;
                break;
        }
    }

    @OnClick(R.id.rl_pay_wx)
    void checkWX() {
        // Toggling the row flips the checkbox and keeps wxPay in step with it, so unchecking
        // leaves wxPay 0 and onPayClick then refuses to pay.
        cb_wx.setChecked(!cb_wx.isChecked());
        wxPay = cb_wx.isChecked() ? PAY_ONLINE : 0;
    }

    @OnClick(R.id.rl_coupon)
    void goCouponListPage() {
        Intent intent = new Intent(this, CouponListActivity.class);
        intent.putExtra(CouponListActivity.EXTRA_MODE, CouponListActivity.MODE_PICK);
        // The current coupon id goes to the picker so it can mark the current choice; 0 when none
        // has been picked.
        intent.putExtra("checked_id", coupon != null ? coupon.getCouponId() : 0);
        intent.putExtra("type;", order.getOrderType());
        startActivityForResult(intent, REQUEST_COUPON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from other requests, cancelled picks and empty intents are ignored, which leaves
        // the previous coupon and price in place.
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_OK && data != null) {
            coupon = (Coupon) data.getSerializableExtra("result_data");
            // Id 0 resets the label to the same style onCouponsLoaded uses and shows the full fee
            // again.
            if (coupon.getCouponId() == 0) {
                tv_coupon_des.setText(R.string.select_coupon);
                tv_coupon_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_coupon_des.setTextColor(getResources().getColor(R.color.text_666));
                tv_actual_price.setText(String.format(getString(R.string.price_num), order.getFee()));
            } else {
                tv_coupon_des.setText(String.format(getString(R.string.sub_coupon), coupon.getAmount()));
                tv_coupon_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_coupon_des.setTextColor(getResources().getColor(R.color.red_ff4317));
                // The price is clamped at zero: a fee of 30 with a coupon worth 50 gives -20,
                // which is shown as 0; the negated test also turns NaN into 0.
                float price = order.getFee() - coupon.getAmount();
                if (!(price > 0)) price = 0;
                tv_actual_price.setText(String.format(getString(R.string.price_num), price));
            }
        }
    }

    @OnClick(R.id.tv_pay)
    void onPayClick() {
        // This blocks only the online case with no method ticked; offline always proceeds because
        // wxPay is then 0 by design.
        if (payWay == WAY_ONLINE && wxPay == 0) {//在线支付，但未选择支付方式
            Toast.makeText(this, R.string.select_pay_type, Toast.LENGTH_SHORT).show();
        } else {//创建支付
            // The dialog stays up until onPrePayLoaded or onPayStartFailed dismisses it.
            loadingDialog.show();
            int couponId = coupon != null ? coupon.getCouponId() : 0;
            ((OrderPayPresenter) getPresenter()).createPay(order.getOrderId(), payWay, wxPay, couponId);
        }
    }

    @Override
    public void onPrePayLoaded(PrePay prePay) {
        // Offline payment, or online with an empty prepay id, goes straight to paySuccess;
        // otherwise the server's prepay fields are copied into a WeChat PayReq.
        if (payWay != PAY_OFFLINE && !TextUtils.isEmpty(prePay.getPrepayid())) {
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.packageValue = "Sign=WXPay";
            req.partnerId = prePay.getPartnerid();
            req.prepayId = prePay.getPrepayid();
            req.nonceStr = prePay.getNoncestr();
            req.timeStamp = prePay.getTimestamp();
            req.sign = prePay.getSign();
            // The outcome does not arrive here; onWxPayEvent picks it up later from the bus.
            wxApi.sendReq(req);
        } else {//线下支付或prepayid为空时，直接视为支付成功
            paySuccess();
        }
        // The dismiss runs on both branches, after a possible finish from paySuccess.
        loadingDialog.dismiss();
    }

    @Override
    public void onPayStartFailed() {
        loadingDialog.dismiss();
        Toast.makeText(this, "发起支付失败，请检查网络环境", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayResult(PayResult payResult) {
        // Statuses 3, 2 and 1 map to cancel, failure and success; any other status produces no
        // feedback.
        if (payResult.getPayStatus() == 3) {//微信取消支付
            payCancelled();
        } else if (payResult.getPayStatus() == 2) {//微信支付失败
            payFailed();
        } else if (payResult.getPayStatus() == 1) {//微信支付成功
            paySuccess();
        }
    }

    private void paySuccess() {
        Toast.makeText(this, R.string.pay_success, Toast.LENGTH_SHORT).show();
        // The OrderChangeEvent is posted before finishing so that subscribers can refresh the
        // order's state.
        EventBus.getDefault().post(new OrderChangeEvent());
        back();
    }

    private void payFailed() {
        Toast.makeText(this, R.string.pay_error, Toast.LENGTH_SHORT).show();
        back();
    }

    private void payCancelled() {
        // Unlike success and failure, cancelling keeps the page open so the user can pay again.
        Toast.makeText(this, R.string.pay_cancel, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayResultError(int result) {
        // -1 is shown as a network error, 21514 triggers a new result query each time it comes
        // back, and other codes are ignored.
        if (result == -1) {
            Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        } else if (result == 21514) {//该状态码时重新查询支付结果
            ((OrderPayPresenter) getPresenter()).queryPayResult(order.getOrderId());
        }
    }

    @Override
    public void onBackPressed() {
        // The back button and the tv_back click both go through back(), so both just finish the
        // activity.
        back();
    }

    @OnClick(R.id.tv_back)
    void back() {
        finish();
    }

    @Override
    public void onCouponsLoaded(CouponList couponList) {
        // With coupons, the row is styled as selectable and made clickable; with none, a grey "no
        // coupon" label is shown.
        int count = couponList.getCount();
        if (count > 0) {
            tv_coupon_count.setVisibility(View.VISIBLE);
            tv_coupon_count.setText(String.format(getString(R.string.coupon_count), count));
            tv_coupon_des.setText(R.string.select_coupon);
            tv_coupon_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_coupon_des.setTextColor(getResources().getColor(R.color.text_666));
            // setOnClickListener in the binder already made the row clickable, so this setting
            // decides whether taps reach goCouponListPage.
            rl_coupon.setClickable(true);
        } else {
            tv_coupon_count.setVisibility(View.GONE);
            tv_coupon_des.setText(R.string.not_coupon);
            tv_coupon_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_coupon_des.setTextColor(getResources().getColor(R.color.text_999));
            rl_coupon.setClickable(false);
        }
    }
}
