/*
 * Order form screen: it loads provinces through PlaceOrderPresenter behind a PageStateLayout,
 * collects customer and booking details, validates them in onCommit and hands a PlaceOrder to the
 * presenter. The date returns from DateActivity as an activity result, the region from
 * CityPickerDialog, the service type from the launching intent or ServiceTypeDialog, and the car
 * model as an OrderCarHolder event on the default EventBus. Presenter callbacks switch the page
 * state, and a placed order opens PlaceOrderSuccessActivity and closes this screen.
 */
package com.melvebex.csh.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.event.OrderCarHolder;
import com.melvebex.csh.listener.OrderView;
import com.melvebex.csh.model.Order;
import com.melvebex.csh.model.OrderCarMode;
import com.melvebex.csh.model.PlaceOrder;
import com.melvebex.csh.model.ProvinceList;
import com.melvebex.csh.model.SupportOrder;
import com.melvebex.csh.mvp.BaseMvpRxActivity;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.PlaceOrderPresenter;
import com.melvebex.csh.util.DensityUtil;
import com.melvebex.csh.util.Logger;
import com.melvebex.csh.util.PreferenceStore;
import com.melvebex.csh.view.PageStateLayout;
import com.melvebex.csh.view.dialog.LoadingDialog;
import com.melvebex.csh.view.dialog.city.CityPickResult;
import com.melvebex.csh.view.dialog.city.CityPickerDialog;
import com.melvebex.csh.view.dialog.service.ServiceTypeDialog;

import java.util.ArrayList;

/**
 * 下单界面
 */
public class PlaceOrderActivity extends BaseMvpRxActivity
        implements OrderView, PageStateLayout.OnReloadListener, CityPickerDialog.OnCitySelectedListener,
        ServiceTypeDialog.OnServiceTypeSelectedListener {

    /**
     * EXTRA_TYPE sets orderType; EXTRA_GROUP and EXTRA_SHOP_ID are read only when that type is -1.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_GROUP = "group";
    public static final String EXTRA_SHOP_ID = "shopId";
    private static final int REQUEST_DATE = 1;

    private OrderCarMode carMode;
    /**
     * Zero means nothing picked yet, which makeDate uses to decide whether to pass a prior
     * selection.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private String bookDate;
    /**
     * 0 means no type and -1 means one must be picked in ServiceTypeDialog; onCommit refuses both,
     * and any other value passes.
     */
    private int orderType;
    private int shopId;
    private CityPickResult region;
    private ProvinceList provinceList;
    private CityPickerDialog cityDialog;
    private PageStateLayout pageStateLayout;
    private ServiceTypeDialog serviceTypeDialog;
    private LoadingDialog loadingDialog;

    @Bind(R.id.rl_service_type) RelativeLayout rl_service_type;
    @Bind(R.id.tv_commit) TextView tv_commit;

    @Bind(R.id.et_name) EditText et_name;
    @Bind(R.id.et_tel) EditText et_tel;
    @Bind(R.id.et_address) EditText et_address;
    @Bind(R.id.rg_sex) RadioGroup rg_sex;

    @Bind(R.id.tv_make_date) TextView tv_make_date;
    @Bind(R.id.tv_car_mode) TextView tv_car_mode;
    @Bind(R.id.tv_address) TextView tv_address;
    @Bind(R.id.tv_service_type) TextView tv_service_type;

    @Override protected MvpPresenter createPresenter() {return newPresenter();}

    @Override public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PlaceOrderActivity");
        MobclickAgent.onResume(this);
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PlaceOrderActivity");
        MobclickAgent.onPause(this);
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        // Registered until onDestroy rather than only while resumed, so an OrderCarHolder posted
        // while SetCarModeActivity is in front still reaches onCarModeEvent.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // initData must come first because initServiceType branches on the orderType it reads.
        initData();
        initView();
        loadProvinces();
    }

    private void initData() {
        loadingDialog = new LoadingDialog(this);
        orderType = getIntent().getIntExtra(EXTRA_TYPE, 0);
    }

    private void initView() {
        View contentView = View.inflate(this, R.layout.layout_place_order, null);
        pageStateLayout = new PageStateLayout(this);
        pageStateLayout.setContentView(contentView);
        pageStateLayout.setOnReloadListener(this);
        ((ViewGroup) findViewById(R.id.fl_content)).addView(pageStateLayout);

        // Binding follows adding the inflated content under fl_content; earlier, the bound ids are
        // not in the activity's view tree and the required lookups fail.
        ButterKnife.bind(this);
        rg_sex.check(R.id.rb_man);
        et_tel.setText(PreferenceStore.getString("user_phone"));

        // Must follow the bind: setting a click listener makes rl_service_type clickable, and
        // initServiceType then disables that unless orderType is -1.
        initServiceType();
    }

    private void initServiceType() {
        rl_service_type.setClickable(orderType == -1);
        // Type 1 sets the plate-code label; any other value apart from -1 leaves the label as laid
        // out.
        switch (orderType) {
            case -1:
                initShopDialog();
                break;
            case 1:
                tv_service_type.setText(R.string.service_type__plate_code);
                break;
        }
    }

    /**
     * The shop id and the list of orderable services come from the intent; the dialog reports the
     * choice through onServiceTypeSelected.
     */
    private void initShopDialog() {
        shopId = getIntent().getIntExtra(EXTRA_SHOP_ID, 0);
        ArrayList<SupportOrder> group = (ArrayList<SupportOrder>) getIntent().getSerializableExtra(EXTRA_GROUP);
        serviceTypeDialog = new ServiceTypeDialog(this, group);
        serviceTypeDialog.setOnServiceTypeSelectedListener(this);
    }

    private void loadProvinces() {
        ((PlaceOrderPresenter) getPresenter()).loadProvinces();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override public void onBackPressed() {back();}

    @OnClick(R.id.tv_back)
    void back() {finish();}

    @OnClick(R.id.tv_commit)
    void onCommit() {
        // Checks stop at the first failure with a toast, in this order: type, name, phone present,
        // phone valid, date, region, car model; the address has no check and may be empty.
        String name = et_name.getText().toString().trim();
        // Any checked id other than rb_man, including none, maps to 2.
        int sex = rg_sex.getCheckedRadioButtonId() == R.id.rb_man ? 1 : 2;
        String tel = et_tel.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        PlaceOrder placeOrder = new PlaceOrder();
        placeOrder.setShopId(shopId);
        if (orderType == 0 || orderType == -1) {
            DensityUtil.showToast(R.string.input_type);
            return;
        }
        placeOrder.setOrderType(orderType);
        if (TextUtils.isEmpty(name)) {
            DensityUtil.showToast(R.string.input_name);
            return;
        }
        placeOrder.setCustomerName(name);
        placeOrder.setCustomerSex(sex);
        if (TextUtils.isEmpty(tel)) {
            DensityUtil.showToast(R.string.input_phone);
            return;
        }
        if (!DensityUtil.isValidPhone(tel)) {
            DensityUtil.showToast(R.string.phone_is_error);
            return;
        }
        placeOrder.setCustomerTel(tel);
        if (TextUtils.isEmpty(bookDate)) {
            DensityUtil.showToast(R.string.input_date);
            return;
        }
        placeOrder.setBookDate(bookDate);
        if (region == null) {
            DensityUtil.showToast(R.string.input_city);
            return;
        }
        placeOrder.setProvinceId(region.getProvinceId());
        placeOrder.setCityId(region.getCityId());
        placeOrder.setCountyId(region.getCountyId());
        placeOrder.setAddress(address);
        if (carMode == null) {
            DensityUtil.showToast(R.string.input_car_mode);
            return;
        }
        // Shown only once every check passes; onOrderLoaded or onPlaceOrderFailed dismisses it.
        loadingDialog.show();
        placeOrder.setBrandId(carMode.getBrandId());
        placeOrder.setLineId(carMode.getLineId());
        ((PlaceOrderPresenter) getPresenter()).submitOrder(placeOrder);
    }

    @OnClick(R.id.rl_make_date)
    void makeDate() {
        Intent intent = new Intent(this, DateActivity.class);
        // A prior selection goes out only when all three parts are non-zero, under the same keys
        // onActivityResult reads back.
        if (selectedYear != 0 && selectedMonth != 0 && selectedDay != 0) {
            intent.putExtra("year", selectedYear);
            intent.putExtra("mouth", selectedMonth);
            intent.putExtra("day", selectedDay);
        }
        startActivityForResult(intent, REQUEST_DATE);
    }

    @Override protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A cancelled picker or missing data keeps the earlier date.
        if (requestCode == REQUEST_DATE && resultCode == RESULT_OK && data != null) {
            selectedYear = data.getIntExtra("year", 0);
            selectedMonth = data.getIntExtra("mouth", 0);
            selectedDay = data.getIntExtra("day", 0);

            // Single digits get a leading zero, so year Y, month 3, day 7 gives "Y-03-07"; values
            // of 10 or more stay as they are.
            String mouth = String.valueOf(selectedMonth >= 10 ? selectedMonth : "0" + selectedMonth);
            String day = String.valueOf(selectedDay >= 10 ? selectedDay : "0" + selectedDay);

            bookDate = selectedYear + "-" + mouth + "-" + day;
            tv_make_date.setText(bookDate);
        }
    }

    @OnClick(R.id.rl_make_city)
    void makeCity() {
        // Built once from provinceList, so provinces loaded again after a reload never reach an
        // existing dialog.
        if (cityDialog == null) {
            cityDialog = new CityPickerDialog(this, provinceList.getList());
            cityDialog.setOnCitySelectedListener(this);
        }
        cityDialog.show();
    }

    @OnClick(R.id.rl_service_type)
    void makeServiceType() {
        if (serviceTypeDialog != null)
            serviceTypeDialog.show();
    }

    @OnClick(R.id.rl_car_mode)
    void openSetCarMode() {
        Intent intent = new Intent(this, SetCarModeActivity.class);
        intent.putExtra(SetCarModeActivity.EXTRA_FROM, SetCarModeActivity.FROM_PLACE_ORDER);
        startActivity(intent);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onCarModeEvent(OrderCarHolder event) {
        // A null value clears carMode so onCommit rejects again, while the label keeps its
        // previous text.
        carMode = event.getValue();
        if (carMode != null)
            tv_car_mode.setText(new StringBuilder(carMode.getBrandName()).append("-").append(carMode.getLineName()));
    }

    @Override public void onCitySelected(final CityPickResult result) {
        region = result;
        String city =
                new StringBuilder(result.getProvinceName()).append(" ").append(result.getCityName()).append(" ").append(
                        result.getCountyName()).toString();
        tv_address.setText(city);
    }

    @Override public void onProvincesLoaded(final ProvinceList result) {
        provinceList = result;
        // The commit button is shown only after provinces arrive.
        tv_commit.setVisibility(View.VISIBLE);
        pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
    }

    @Override public void onProvincesError(final Throwable e) {
        Logger.error("下载开通城市失败");
        pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
    }

    @Override public void onOrderLoaded(final Order result) {
        loadingDialog.dismiss();
        DensityUtil.showToast(R.string.place_order_success);
        Intent intent = new Intent(this, PlaceOrderSuccessActivity.class);
        intent.putExtra(PlaceOrderSuccessActivity.EXTRA_ORDER_ID, result.getOrderId());
        // The caller's EXTRA_FROM, defaulting to FROM_HOME, is passed on so the success screen can
        // pick its button label.
        intent.putExtra(PlaceOrderSuccessActivity.EXTRA_FROM, getIntent().getIntExtra(PlaceOrderSuccessActivity.EXTRA_FROM, PlaceOrderSuccessActivity.FROM_HOME));

        startActivity(intent);
        finish();
    }

    @Override public void onPlaceOrderFailed() {
        loadingDialog.dismiss();
        DensityUtil.showToast(R.string.place_order_failure);
    }

    protected PlaceOrderPresenter newPresenter() {return new PlaceOrderPresenter(this, this);}

    @Override public void onReload() {
        pageStateLayout.setPageState(PageStateLayout.STATE_LOADING);
        loadProvinces();
    }

    @Override public void onServiceTypeSelected(SupportOrder item) {
        // Replaces the -1 set at launch, which lets onCommit pass its type check.
        orderType = item.getOrderType();
        tv_service_type.setText(item.getOrderTypeName());
    }
}
