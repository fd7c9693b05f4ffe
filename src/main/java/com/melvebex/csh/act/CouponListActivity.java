/*
 * Loads the coupons of one type through CouponPresenter and shows them inside a PageStateLayout
 * with loading, empty, error and content states. Intent extras give the type, an already checked
 * coupon id and a mode: browse only lists, while any other mode shows a not-use button and makes
 * rows clickable. In that pick mode a row or the not-use button updates the check mark, returns
 * the Coupon under RESULT_DATA with RESULT_OK and finishes.
 */
package com.melvebex.csh.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter.CouponAdapter;
import com.melvebex.csh.d.view.ResultView;
import com.melvebex.csh.model.Coupon;
import com.melvebex.csh.model.CouponList;
import com.melvebex.csh.mvp.BaseMvpRxActivity;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.CouponPresenter;
import com.melvebex.csh.view.PageStateLayout;

public class CouponListActivity extends BaseMvpRxActivity implements AdapterView.OnItemClickListener, ResultView<CouponList>,
        PageStateLayout.OnReloadListener {
    @Bind(R.id.lv_list)
    ListView mListView;
    @Bind(R.id.tv_not_use)
    TextView tv_not_use;
    private PageStateLayout pageStateLayout;
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_TYPE = "type;";
    public static final String RESULT_DATA = "result_data";
    public static final String EXTRA_CHECKED_ID = "checked_id";
    public static final int MODE_BROWSE = 1;
    public static final int MODE_PICK = 2;
    // 模式
    private int mode;
    private int couponType;
    private CouponAdapter couponAdapter;
    /**
     * Passed to the adapter together with the mode; defaults to 0 when the extra is absent.
     */
    private int checkedId;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        initViews();
        loadCoupons();
    }

    /**
     * 初始化操作
     */
    private void initViews() {

        // The state layout is added to fl_content before ButterKnife.bind, so the views in the
        // inflated content layout can be found.
        ViewGroup parent = (ViewGroup) findViewById(R.id.fl_content);
        // 多状态布局
        pageStateLayout = new PageStateLayout(this);
        View contentView = View.inflate(this, R.layout.layout_coupon_list, null);
        pageStateLayout.setContentView(contentView);
        View emptyView = View.inflate(this, R.layout.layout_coupon_empty, null);
        pageStateLayout.setEmptyView(emptyView);
        pageStateLayout.setOnReloadListener(this);
        parent.addView(pageStateLayout);
        ButterKnife.bind(this);
    }

    /**
     * 开始加载列表
     */
    private void loadCoupons() {
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_BROWSE);
        couponType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        checkedId = getIntent().getIntExtra(EXTRA_CHECKED_ID, 0);
        // Row clicks are listened to only in pick mode, so browsing never sets a result.
        if (mode == MODE_BROWSE) {
            tv_not_use.setVisibility(View.GONE);
        } else {
            tv_not_use.setVisibility(View.VISIBLE);
            mListView.setOnItemClickListener(this);
        }
        ((CouponPresenter) getPresenter()).loadCoupons(couponType);
    }

    /**
     * 请求成功后展现的数据
     */
    private void showList(CouponList couponList) {
        // A null response counts as empty; for content a new adapter is built on each call with
        // the mode and checked id.
        if (couponList == null || couponList.getList().size() == 0) {
            // 空页
            pageStateLayout.setPageState(PageStateLayout.STATE_EMPTY);
        } else {
            pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT); //显示内容
            couponAdapter = new CouponAdapter(this, couponList.getList(), mode, checkedId);
            mListView.setAdapter(couponAdapter);
        }

    }

    protected CouponPresenter newPresenter() {
        return new CouponPresenter(this, this);
    }

    @Override
    public void onError(Throwable error) {
        // 错误页
        pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
    }

    @Override
    public void onSuccess(CouponList list) {
        showList(list);
    }

    /**
     * Shows the loading page and repeats the request for the same type read in loadCoupons.
     */
    @Override
    public void onReload() {
        // 加载中
        pageStateLayout.setPageState(PageStateLayout.STATE_LOADING);
        ((CouponPresenter) getPresenter()).loadCoupons(couponType);
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
        Coupon coupon = couponAdapter.getItem(position);
        selectCoupon(coupon);
    }

    /**
     * Choosing to use no coupon goes through the same path with null.
     */
    @OnClick(R.id.tv_not_use)
    void onNotUseCoupon() {
        selectCoupon(null);
    }

    private void selectCoupon(Coupon coupon) {
        // A null choice becomes a blank Coupon, so the caller always receives a Coupon object,
        // carrying that object's default id.
        if (coupon == null) {
            coupon = new Coupon();
        }
        // The list may not have loaded, so there may be no check mark to update.
        if (couponAdapter != null) {
            couponAdapter.setCheckedId(coupon.getCouponId());
            couponAdapter.notifyDataSetChanged();
        }
        // 返回
        Intent intent = new Intent();
        // The result is set before back finishes the activity, so it reaches the caller.
        intent.putExtra(RESULT_DATA, coupon);
        setResult(RESULT_OK, intent);
        back();
    }

    @Override
    public void onBackPressed() {
        // System back only finishes; without a pick, no result is set here.
        back();
    }

    @OnClick(R.id.tv_back)
    void back() {
        finish();
    }
}
