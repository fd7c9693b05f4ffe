/*
 * Lets the user pick a car brand from a list split into letter sections, with a hot-brand header
 * and a letter side bar, and returns the choice to the caller. Brands load from the cache through
 * BrandPresenter; a cache error falls back to the network, and a reload goes straight to the
 * network. The "hot" entry is taken out of the brand map and shown in the header, and the
 * remaining entries back BrandSectionAdapter. Picking a row or a hot brand finishes with RESULT_OK
 * and the brand id and name.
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

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.adapter.BrandSectionAdapter;
import com.melvebex.csh.holder.HotBrandHolder;
import com.melvebex.csh.listener.CarBrandMapCallback;
import com.melvebex.csh.model.CarBrand;
import com.melvebex.csh.mvp.BaseMvpRxActivity;
import com.melvebex.csh.presenter.BrandPresenter;
import com.melvebex.csh.view.PageStateLayout;
import com.melvebex.csh.view.SideBar;

import java.util.List;
import java.util.Map;

/**
 * 选择品牌Activity
 */
public class BuyCarBrandActivity extends BaseMvpRxActivity implements//
        AdapterView.OnItemClickListener,//
        CarBrandMapCallback,//
        HotBrandHolder.OnBrandClickListener,//
        PageStateLayout.OnReloadListener,//
        SideBar.OnTouchingLetterChangedListener {

    // onActivityResult回传品牌ID和品牌名称分别使用的Key
    public static final String RESULT_ID_KEY = "resultId";
    /**
     * BuyCarActivity reads the result with these same keys, so changing them affects both screens.
     */
    public static final String RESULT_NAME_KEY = "resultName";
    @Bind(R.id.bar_side)
    SideBar mSidebar;
    @Bind(R.id.lv_list)
    ListView mListView;
    @Bind(R.id.tv_alert)
    TextView tv_alert;
    private BrandSectionAdapter adapter;
    private HotBrandHolder hotBrandHolder;
    private PageStateLayout pageStateLayout;

    @Override
    protected BrandPresenter createPresenter() {
        return new BrandPresenter(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BuyCarBrandActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BuyCarBrandActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hot_brand);

        // The side bar, list and alert text live in this content, so ButterKnife.bind must run
        // after the content is added to fl_content.
        View contentView = View.inflate(this, R.layout.layout_set_car, null);
        pageStateLayout = new PageStateLayout(this);
        pageStateLayout.setContentView(contentView);
        pageStateLayout.setOnReloadListener(this);

        ViewGroup fl_content = (ViewGroup) findViewById(R.id.fl_content);
        fl_content.addView(pageStateLayout);

        ButterKnife.bind(this);

        // 初始化视图
        initViews();
        // 加载品牌数据
        loadData();
    }

    // 初始化视图
    private void initViews() {
        // While a letter is touched, the side bar shows it in tv_alert.
        mSidebar.setTextView(tv_alert);
        mSidebar.setOnTouchingLetterChangedListener(this);
        mListView.setOnItemClickListener(this);

        // 热门品牌
        hotBrandHolder = new HotBrandHolder(this, true);
        hotBrandHolder.setBrandListener(this);
        // The header is added here, before any adapter is set in showBrands; older ListView
        // versions require headers to be added before setAdapter.
        mListView.addHeaderView(hotBrandHolder.getItemView());
    }

    // 加载品牌数据
    private void loadData() {
        ((BrandPresenter) getPresenter()).loadBrandsFromCache();
    }

    // show brands
    private void showBrands(Map<String, List<CarBrand>> brands) {
        // A null map changes nothing, so the page stays in whatever state it had.
        if (null != brands) {
            // show hot brands
            List<CarBrand> hotBrands = brands.remove("hot");
            hotBrandHolder.setData(hotBrands);

            // content
            pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
            // Each load builds a new adapter over the remaining letter entries.
            adapter = new BrandSectionAdapter(this, brands);
            mListView.setAdapter(adapter);
        }
    }

    @Override
    public void onReload() {
        reload();
    }

    /**
     * 重新加载数据
     */
    private void reload() {
        // loading
        pageStateLayout.setPageState(PageStateLayout.STATE_LOADING);
        ((BrandPresenter) getPresenter()).loadBrandsFromNetwork();
    }

    public void onBrandMapLoaded(Map<String, List<CarBrand>> map) {
        showBrands(map);
    }

    @Override
    public void onLoadError(Throwable e) {
        // error
        pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
    }

    @Override
    public void onBrandListLoaded(Map<String, List<CarBrand>> brands) {
        showBrands(brands);
    }

    /**
     * A cache failure does not show the error view; it starts a network load instead, and only an
     * error from that load reaches onLoadError.
     */
    @Override
    public void onBrandError(Throwable e) {
        // 从网络加载数据
        ((BrandPresenter) getPresenter()).loadBrandsFromNetwork();
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // "Top" scrolls to list position 0, which is the hot-brand header.
        if ("Top".equals(s)) {
            mListView.setSelection(0);
        } else if ("#".equals(s)) {
            // "#" jumps to the section of the letter on the last adapter row. For example, if that
            // section starts at adapter position 40 and there is one header, the list selects 41.
            String last = adapter.getLetter(adapter.getCount() - 1);
            int selection = adapter.getLetterPosition(last)
                    + mListView.getHeaderViewsCount();

            mListView.setSelection(selection);
        } else {
            int selectionTmp = adapter.getLetterPosition(s);
            // -1 means no section exists for that letter, so the list stays where it is.
            if (-1 != selectionTmp) {
                int selection = selectionTmp
                        + mListView.getHeaderViewsCount();
                mListView.setSelection(selection);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Converts a list position to an adapter index; with one header, list row 3 is brand 2. The
        // header row itself picks no brand.
        position -= mListView.getHeaderViewsCount();
        if (position < 0) return;
        // After the header shift the position indexes the adapter directly, and the brand's id and
        // name become the activity result.
        finishWithResult(adapter.getBrand(position).getBrandId(),
                adapter.getBrand(position).getBrandName());
    }

    @Override
    public void onBrandChosen(int brandId, String brandName) {
        // A hot-brand tap in the header finishes with the same result as a list row.
        finishWithResult(brandId, brandName);
    }

    private void finishWithResult(int brandId, String brandName) {
        Intent data = new Intent();
        data.putExtra(RESULT_ID_KEY, brandId);
        data.putExtra(RESULT_NAME_KEY, brandName);
        // RESULT_OK together with the data intent is what BuyCarActivity.onActivityResult checks
        // before opening the car list.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back finishes without setting a result, so the caller's result check does not open the
        // car list.
        back();
    }

    @OnClick(R.id.tv_back)
    void back() {
        finish();
    }
}
