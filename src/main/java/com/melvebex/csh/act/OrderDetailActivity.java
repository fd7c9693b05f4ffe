/*
 * Shows one order, fetched by id, with its status, date, address, line name, fee, code, assigned
 * agent, a list of log entries and the actions allowed in its current status. onCreate reads the
 * id and flags from the intent, builds the page inside a PageStateLayout, binds the views, then
 * asks OrderDetailPresenter to load. The presenter answers through showDetail or onError.
 * showDetail caches the Order, which callMe, goComment and goPay later read. An OrderChangeEvent
 * on the EventBus, or a reload tap on the error page, repeats the load for the same orderId.
 */
package com.melvebex.csh.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.adapter.OrderLogAdapter;
import com.melvebex.csh.event.OrderChangeEvent;
import com.melvebex.csh.event.OrderReadEvent;
import com.melvebex.csh.listener.RefreshCallback;
import com.melvebex.csh.model.Order;
import com.melvebex.csh.model.OrderLog;
import com.melvebex.csh.model.OrderLogList;
import com.melvebex.csh.mvp.BaseMvpRxActivity;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.OrderDetailPresenter;
import com.melvebex.csh.transform.CircleBorderTransformation;
import com.melvebex.csh.view.PageStateLayout;
import com.melvebex.csh.view.dialog.ActionSheetDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseMvpRxActivity implements RefreshCallback,
        PageStateLayout.OnReloadListener {

    /**
     * Intent extra keys read by initIntentData; OrderListActivity sets ORDER_ID_KEY and
     * IS_READ_KEY but not FROM_KEY.
     */
    public final static String ORDER_ID_KEY = "orderId";// 订单详情实体键
    public final static String FROM_KEY = "from";// FROM 页面
    public final static String IS_READ_KEY = "isRead";// 是否已读
    /**
     * Sent to the presenter on every load; it is 0 when the intent carries no ORDER_ID_KEY extra.
     */
    int orderId;

    @Bind(R.id.tv_status_value)
    TextView tv_status_value;// 状态
    @Bind(R.id.tv_date_value)
    TextView tv_date_value;// 日期
    @Bind(R.id.tv_address_value)
    TextView tv_address_value;// 地址
    @Bind(R.id.tv_car_mode_value)
    TextView tv_car_mode_value;// 车型
    @Bind(R.id.tv_fee_value)
    TextView tv_fee_value;// 费用
    @Bind(R.id.tv_code)
    TextView tv_code;// 提货码标题
    @Bind(R.id.tv_code_value)
    TextView tv_code_value;// 提货码
    @Bind(R.id.tv_code_msg)
    TextView tv_code_msg;// 提货码提示
    @Bind(R.id.iv_type)
    ImageView iv_type; // 订单类型图标

    @Bind(R.id.lv_list)
    ListView mListView;
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.tv_name)
    TextView tv_server_name;
    @Bind(R.id.tv_service_num)
    TextView tv_server_num;
    @Bind(R.id.fl_call_me)
    FrameLayout fl_call_me;// call me 按钮
    @Bind(R.id.tv_go_pay)
    TextView tv_go_pay;// 去支付按钮
    @Bind(R.id.tv_cancel_order)
    TextView tv_cancel_order;// 取消订单按钮
    @Bind(R.id.tv_go_comment)
    TextView tv_go_comment;// 去评价按钮
    @Bind(R.id.rl_bottom)
    RelativeLayout rl_bottom;// 底部
    private OrderLogAdapter orderLogAdapter;
    private int from;// 从哪个页面过来
    private int isRead;// 订单是否已读
    /**
     * Assigned in showOrder and replaced on each successful reload; callMe, goComment and goPay
     * read the agent and payment data from it.
     */
    private Order order;
    /**
     * Wraps the detail layout and switches between the loading, content and error pages; its
     * reload action calls onReload.
     */
    private PageStateLayout pageStateLayout;// 布局

    @Override
    protected MvpPresenter createPresenter() {
        // Delegates to newPresenter, which is protected, so a subclass can supply a different
        // OrderDetailPresenter.
        return newPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start and resume calls pair with the end and pause calls in onPause, so each
        // visit is counted under this page name.
        MobclickAgent.onPageStart("OrderDetailActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Registered before the first load and unregistered in onDestroy, so OrderChangeEvent
        // posts reach onRefreshEvent for the whole life of the activity.
        EventBus.getDefault().register(this);
        // The intent is read before loadOrder because loadOrder uses orderId. initView must also
        // run first, since the presenter's callbacks touch pageStateLayout and the bound views.
        initIntentData();
        initView();
        loadOrder();
    }

    // 获取 intent 数据
    private void initIntentData() {
        // Missing extras default to 0: a from of 0 means back does not open MainActivity, and an
        // isRead of 0 means the order counts as unread.
        from = getIntent().getIntExtra(FROM_KEY, 0);
        orderId = getIntent().getIntExtra(ORDER_ID_KEY, 0);
        isRead = getIntent().getIntExtra(IS_READ_KEY, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The detail layout is inflated without a parent and handed to PageStateLayout, which is
        // then attached under fl_content.
        View view = View.inflate(this, R.layout.layout_order_detail, null);
        pageStateLayout = new PageStateLayout(this);
        pageStateLayout.setContentView(view);
        pageStateLayout.setOnReloadListener(this);
        ViewGroup contentView = (ViewGroup) this.findViewById(R.id.fl_content);
        contentView.addView(pageStateLayout);
        // Binding comes last because ButterKnife searches the activity's view hierarchy, and the
        // order views only exist there once pageStateLayout has been added to fl_content.
        ButterKnife.bind(this);
    }

    // 查询订单
    private void loadOrder() {
        ((OrderDetailPresenter) getPresenter()).loadOrderDetail(orderId);
    }

    // 显示订单数据
    private void showOrder(Order order, List<OrderLog> list) {
        this.order = order;
        setOrderTypeIcon(order.getOrderType());// 显示订单类型图标
        updateActionButtons(order);// 根据订单状态显示操作按钮
        showStatus(order.getStatus());// 显示状态
        showDate(order.getBookDate());// 显示时间
        showAddress(order.getProvinceName(), order.getCityName(), order.getCountyName(),
                order.getAddress());// 显示地址
        showCarMode(order.getLineName());// 显示车型
        showFee(order.getFee());// 显示金额
        // The status is passed along with the code so that the whole code block can be hidden for
        // status 1.
        showCode(order.getStatus(), order.getOrderCode());// 显示提货码
        showOrderLogs(list);
    }

    // 设置订单类型图标
    private void setOrderTypeIcon(int orderType) {
        // A type without a case, such as 2, leaves iv_type with whatever image it already had.
        switch (orderType) {
            case 1:
                iv_type.setImageResource(R.drawable.icon_order_plate_code);
                break;
            case 5:
                iv_type.setImageResource(R.drawable.icon_order_keep_up);
                break;
            case 7:
                iv_type.setImageResource(R.drawable.icon_order_refit);
                break;
            case 8:
                iv_type.setImageResource(R.drawable.icon_order_insurance);
                break;
            case 6:
                iv_type.setImageResource(R.drawable.icon_order_beautify);
                break;
            case 9:
                iv_type.setImageResource(R.drawable.icon_order_rescue);
                break;
            case 11:
                iv_type.setImageResource(R.drawable.icon_order_maintain);
                break;
            case 12:
                iv_type.setImageResource(R.drawable.icon_order_scrtch);
                break;
            case 13:
                iv_type.setImageResource(R.drawable.icon_order_tyre);
                break;
            default:
                break;
        }
    }

    // 显示订单日志
    private void showOrderLogs(List<OrderLog> list) {
        // The adapter is created on the first load only; later reloads swap its items and notify,
        // keeping the same adapter on mListView.
        if (orderLogAdapter == null) {
            orderLogAdapter = new OrderLogAdapter(this, list);
            mListView.setAdapter(orderLogAdapter);
        } else {
            orderLogAdapter.setItems(list);
            orderLogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Statuses 1 to 6 each set every action button and agent view, and statuses 2 to 6 also fill
     * the agent views through showAgency. Status 7 only hides rl_bottom, and any other status
     * leaves all of these views as they were.
     */
    private void updateActionButtons(Order order) {
        if (order.getStatus() == 1) {
            /** 待接单不显示代理人信息 */
            tv_cancel_order.setVisibility(View.VISIBLE);
            fl_call_me.setVisibility(View.GONE);
            tv_go_pay.setVisibility(View.GONE);
            tv_go_comment.setVisibility(View.GONE);
            iv_head.setVisibility(View.GONE);
            tv_server_name.setVisibility(View.GONE);
            tv_server_num.setVisibility(View.GONE);
        } else if (order.getStatus() == 2) {
            /** 待服务不显示支付按钮 */
            tv_cancel_order.setVisibility(View.VISIBLE);
            fl_call_me.setVisibility(View.VISIBLE);
            tv_go_pay.setVisibility(View.GONE);
            tv_go_comment.setVisibility(View.GONE);
            iv_head.setVisibility(View.VISIBLE);
            tv_server_name.setVisibility(View.VISIBLE);
            tv_server_num.setVisibility(View.VISIBLE);
            showAgency(order);
        } else if (order.getStatus() == 3) {
            /** 服务中不显示支付按钮 */
            tv_cancel_order.setVisibility(View.GONE);
            fl_call_me.setVisibility(View.VISIBLE);
            tv_go_pay.setVisibility(View.GONE);
            tv_go_comment.setVisibility(View.GONE);
            iv_head.setVisibility(View.VISIBLE);
            tv_server_name.setVisibility(View.VISIBLE);
            tv_server_num.setVisibility(View.VISIBLE);
            showAgency(order);
        } else if (order.getStatus() == 4) {
            /** 待支付显示支付按钮 */
            tv_cancel_order.setVisibility(View.GONE);
            fl_call_me.setVisibility(View.VISIBLE);
            tv_go_pay.setVisibility(View.VISIBLE);
            tv_go_comment.setVisibility(View.GONE);
            iv_head.setVisibility(View.VISIBLE);
            tv_server_name.setVisibility(View.VISIBLE);
            tv_server_num.setVisibility(View.VISIBLE);
            showAgency(order);
        } else if (order.getStatus() == 5) {
            /** 待评价显示评价按钮 */
            tv_cancel_order.setVisibility(View.GONE);
            fl_call_me.setVisibility(View.VISIBLE);
            tv_go_pay.setVisibility(View.GONE);
            tv_go_comment.setVisibility(View.VISIBLE);
            iv_head.setVisibility(View.VISIBLE);
            tv_server_name.setVisibility(View.VISIBLE);
            tv_server_num.setVisibility(View.VISIBLE);
            showAgency(order);
        } else if (order.getStatus() == 6) {
            /** 已完成 */
            tv_cancel_order.setVisibility(View.GONE);
            fl_call_me.setVisibility(View.VISIBLE);
            tv_go_pay.setVisibility(View.GONE);
            tv_go_comment.setVisibility(View.GONE);
            iv_head.setVisibility(View.VISIBLE);
            tv_server_name.setVisibility(View.VISIBLE);
            tv_server_num.setVisibility(View.VISIBLE);
            showAgency(order);
        } else if (order.getStatus() == 7) {
            /** 已取消隐藏底部 */
            rl_bottom.setVisibility(View.GONE);
        }
    }

    // 显示服务经纪人
    private void showAgency(Order order) {
        // Glide shows default_user_header while loading and on failure, and shapes the avatar
        // through CircleBorderTransformation.
        Glide.with(this).load(order.getAgencyAvatar()).placeholder(R.drawable.default_user_header)
                .error(R.drawable.default_user_header).crossFade()
                .transform(new CircleBorderTransformation(this)).into(iv_head);
        tv_server_name.setText(order.getAgencyRealName());
        // For a server count of 12, the text reads 已服务12次.
        tv_server_num.setText("已服务" + order.getAgencyServerNum() + "次");
    }

    // 显示提货码
    private void showCode(int status, int code) {
        // Status 1 hides the title, value and message of the code; every other status shows all
        // three, with the code as the value text.
        if (status == 1) {
            /** 待接单不显示提货码部分 */
            tv_code.setVisibility(View.GONE);
            tv_code_value.setVisibility(View.GONE);
            tv_code_msg.setVisibility(View.GONE);
        } else {
            tv_code.setVisibility(View.VISIBLE);
            tv_code_value.setVisibility(View.VISIBLE);
            tv_code_msg.setVisibility(View.VISIBLE);
            // Appending to an empty string turns the int into text; for example, 4821 becomes
            // "4821".
            tv_code_value.setText(code + "");
        }
    }

    // 显示费用
    private void showFee(float fee) {
        // A fee of exactly 0 shows "- -". Otherwise the float is printed with 元, so 25.5 gives
        // "25.5元" and 30 gives "30.0元", because float concatenation keeps a decimal part.
        if (fee == 0) {
            tv_fee_value.setText("- -");
        } else {
            tv_fee_value.setText(fee + "元");
        }
    }

    // 显示车型
    private void showCarMode(String lineName) {
        tv_car_mode_value.setText(lineName);
    }

    // 显示订单地址
    private void showAddress(String pro, String city, String county, String address) {
        // 直辖市不显示省
        String str = "";
        // The province prefix is dropped when pro contains any of the strings R.string.bj, sh, tj
        // or cq. For example, province P, city C, county D and address A give "P C D A", while a
        // matching province gives "C D A".
        if (!pro.contains(getString(R.string.bj)) && !pro.contains(getString(R.string.sh)) && !pro
                .contains
                        (getString(R.string.tj)) && !pro.contains(getString(R.string.cq))) {
            str = pro + " ";
        }
        address = new StringBuilder(str).append(city).append(" ").append(county).append(" ")
                .append(address).toString();
        tv_address_value.setText(address);
    }

    // 显示订单时间
    private void showDate(String date) {
        tv_date_value.setText(date);
    }

    // 显示订单状态
    private void showStatus(int status) {
        // Statuses 1, 4 and 5 use order_stay_color, 2 and 3 use text_333, and 6 and 7 use
        // text_999; an unknown status leaves the previous text and color.
        switch (status) {
            case 1:
                tv_status_value.setText(R.string.status_stay_response);
                tv_status_value.setTextColor(getResources().getColor(R.color.order_stay_color));
                break;
            case 2:
                tv_status_value.setText(R.string.status_grab);
                tv_status_value.setTextColor(getResources().getColor(R.color.text_333));
                break;
            case 3:
                tv_status_value.setText(R.string.status_running);
                tv_status_value.setTextColor(getResources().getColor(R.color.text_333));
                break;
            case 4:
                tv_status_value.setText(R.string.status_prepaid);
                tv_status_value.setTextColor(getResources().getColor(R.color.order_stay_color));
                break;
            case 5:
                tv_status_value.setText(R.string.status_paid);
                tv_status_value.setTextColor(getResources().getColor(R.color.order_stay_color));
                break;
            case 6:
                tv_status_value.setText(R.string.status_comment);
                tv_status_value.setTextColor(getResources().getColor(R.color.text_999));
                break;
            case 7:
                tv_status_value.setText(R.string.status_cancel);
                tv_status_value.setTextColor(getResources().getColor(R.color.text_999));
                break;
            default:
                break;
        }
    }

    /** 构造 Presenter. */
    protected OrderDetailPresenter newPresenter() {
        return new OrderDetailPresenter(this, this);
    }

    // -----------------------------------------------------------------------------
    /** RefreshCallback */
    // -----------------------------------------------------------------------------

    /** 显示订单详情数据. */
    public void showDetail(List<Object> list) {
        // The list must hold the Order at index 0 and an OrderLogList at index 1, otherwise the
        // casts below fail.
        pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
        showOrder((Order) list.get(0), ((OrderLogList) list.get(1)).getList());
        // isRead is never changed after initIntentData, so for an order opened as unread an
        // OrderReadEvent is posted after every successful load, reloads included.
        if (isRead == 0) {
            EventBus.getDefault().post(new OrderReadEvent());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any load failure switches to the error page, whose reload action comes back through
        // onReload.
        pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
    }

    @OnClick(R.id.tv_call_server)
    void callServer() {
        dialPhone(getString(R.string.service_phone));// 拨打客服电话
    }

    public void dialPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call; the
        // tel: URI carries the number.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the tv_back button.
        back();
    }

    @OnClick(R.id.tv_back)
    void back() {
        backToMain();
        finish();
    }

    // 回退到首页
    public void backToMain() {
        // Only a caller that passed FROM_KEY as -1 gets MainActivity started before this screen
        // finishes; with the default of 0, the activity just closes.
        if (from == -1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.fl_call_me)
    void callMe() {
        dialPhone(order.getAgencyTel());// 拨打经纪人
    }

    @OnClick(R.id.tv_cancel_order)
    void cancelOrder() {
        // Offers four cancellation reasons, each with its own listener built with this activity;
        // the sheet can be dismissed with back or by touching outside it.
        new ActionSheetDialog(this).build().setTitle(getString(R.string.please_select_reason))
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.not_reason), ActionSheetDialog.SheetItemColor.Blue, new OrderDetailSheetOption1Listener(this))
                .addSheetItem(getString(R.string.home_something), ActionSheetDialog.SheetItemColor.Blue, new OrderDetailSheetOption2Listener(this))
                .addSheetItem(getString(R.string.other_way), ActionSheetDialog.SheetItemColor.Blue, new OrderDetailSheetOption3Listener(this))
                .addSheetItem(getString(R.string.other), ActionSheetDialog.SheetItemColor.Blue, new OrderDetailSheetOption4Listener(this)).show();
    }

    @OnClick(R.id.tv_go_comment)
    void goComment() {
        Intent intent = new Intent(this, OrderCommentActivity.class);
        // OrderCommentActivity receives the id plus the agent's name and avatar under the keys
        // orderId, name and pic.
        intent.putExtra("orderId", orderId);
        intent.putExtra("name", order.getAgencyRealName());
        intent.putExtra("pic", order.getAgencyAvatar());
        startActivity(intent);
    }

    @OnClick(R.id.tv_go_pay)
    void goPay() {
        Intent intent = new Intent(this, OrderPayActivity.class);
        // The whole cached Order is passed as the extra named order.
        intent.putExtra("order", order);
        startActivity(intent);
    }

    @Subscribe
    public void onRefreshEvent(OrderChangeEvent orderChangeEvent) {
        // Any OrderChangeEvent triggers a reload; the event's contents are not read.
        onOrderChanged(true);
    }

    @Override
    public void onOrderChanged(boolean isRefresh) {
        // true reloads the same orderId without switching to the loading page, so the old content
        // stays visible until showDetail replaces it; false only shows the operate_error toast.
        if (isRefresh) {
            ((OrderDetailPresenter) getPresenter()).loadOrderDetail(orderId);
        } else {
            Toast.makeText(this, R.string.operate_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReload() {
        reloadOrder();
    }

    private void reloadOrder() {
        // Unlike onOrderChanged, a reload from the error page first switches to the loading state.
        pageStateLayout.setPageState(PageStateLayout.STATE_LOADING);
        ((OrderDetailPresenter) getPresenter()).loadOrderDetail(orderId);
    }

}
