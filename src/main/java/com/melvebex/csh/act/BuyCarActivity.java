/*
 * Builds the buy-car screen from three holders, a hot-brand strip, an image carousel and a
 * find-car panel, each placed into a FrameLayout inside a page-state wrapper. SeriesPresenter
 * first tries the locally stored brands and falls back to a network brand load when the cache is
 * missing. A separate top-picture and config load drives the content or error state of the page. A
 * section's frame is hidden when its data is empty. The More action opens BuyCarBrandActivity for
 * a result, and the chosen brand is passed on to BuyCarListActivity.
 */
package com.melvebex.csh.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.holder.BuyCarImageLoopHolder;
import com.melvebex.csh.holder.FindCarHolder;
import com.melvebex.csh.holder.HotBrandHolder;
import com.melvebex.csh.listener.CarBrandCallback;
import com.melvebex.csh.model.BuyCarConfig;
import com.melvebex.csh.model.CarBrand;
import com.melvebex.csh.model.TopPicList;
import com.melvebex.csh.mvp.BaseMvpRxActivity;
import com.melvebex.csh.presenter.SeriesPresenter;
import com.melvebex.csh.view.PageStateLayout;

import java.util.List;
import java.util.Map;

/**
 * Buy Car screen
 **/
public class BuyCarActivity extends BaseMvpRxActivity implements//
        CarBrandCallback, HotBrandHolder.OnMoreClickListener,//
        PageStateLayout.OnReloadListener {

    /**
     * Request code for the brand picker; onActivityResult only acts when this value comes back.
     */
    public static final int REQUEST_BRAND = 88;
    /**
     * Key of the hot-brand list inside the brand map returned by the presenter.
     */
    private static final String KEY_HOT = "hot";
    private HotBrandHolder hotBrandHolder;
    private BuyCarImageLoopHolder loopHolder;
    private FindCarHolder findCarHolder;
    @Bind(R.id.fl_hot_brand)
    FrameLayout fl_hot_brand;
    @Bind(R.id.fl_loop)
    FrameLayout fl_loop;
    @Bind(R.id.fl_find_car)
    FrameLayout fl_find_car;
    private PageStateLayout pageStateLayout;

    @Override
    protected SeriesPresenter createPresenter() {
        // This activity is passed for both arguments; it implements CarBrandCallback, which
        // receives the brand callbacks below.
        return new SeriesPresenter(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BuyCarFragment");
        // The carousel scrolls only while the screen is in the foreground; onPause stops it again.
        if (null != loopHolder) {
            loopHolder.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BuyCarFragment");
        if (null != loopHolder) {
            loopHolder.stopAutoScroll();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buy_car);
        // initialize views
        initViews();
        // load related data
        loadData();
    }

    // initialize views
    private void initViews() {
        // init pageStateLayout
        pageStateLayout = new PageStateLayout(this);
        // The three section frames live inside this content layout, which is inflated without a
        // parent and only enters the activity's hierarchy when it is added to fl_content below.
        View contentView = View.inflate(this, R.layout.layout_buy_car_content,
                null);
        pageStateLayout.setContentView(contentView);
        pageStateLayout.setOnReloadListener(this);

        ViewGroup fl_content = (ViewGroup) findViewById(R.id.fl_content);
        fl_content.addView(pageStateLayout);

        // Must follow the addView above: the frames bound here sit in the inflated content, and
        // findRequiredView would fail before that content is attached.
        ButterKnife.bind(this);

        // init child views(BrandHolder,LoopHolder,FindCarHolder)
        hotBrandHolder = new HotBrandHolder(this);
        // A tap on the holder's More control arrives in onMoreClick, which opens the brand picker.
        hotBrandHolder.setMoreListener(this);
        loopHolder = new BuyCarImageLoopHolder(this);
        findCarHolder = new FindCarHolder(this);

        // Each holder's view goes into its frame, so hiding a frame hides that whole section.
        fl_hot_brand.addView(hotBrandHolder.getItemView());
        fl_loop.addView(loopHolder.getItemView());
        fl_find_car.addView(findCarHolder.getItemView());
    }

    // load related data
    private void loadData() {
        ((SeriesPresenter) getPresenter()).loadLocalSeries();
        ((SeriesPresenter) getPresenter()).loadTopAndConfig();
    }

    // show hotBrands
    private void showHotBrands(Map<String, List<CarBrand>> brands) {
        // A null or empty map, a missing "hot" entry or an empty hot list all hide the strip. For
        // example, a map with only an "A" entry leaves the hot-brand frame gone.
        if (null == brands
                || 0 == brands.size()
                || null == brands.get(KEY_HOT)
                || 0 == brands.get(KEY_HOT).size()) {
            // no hot brands
            // hide brandHolder
            fl_hot_brand.setVisibility(View.GONE);
        } else {
            fl_hot_brand.setVisibility(View.VISIBLE);
            hotBrandHolder.setData(brands.get(KEY_HOT));
        }
    }

    // show content
    private void showContent(List<Object> result) {
        // result must hold at least two entries in this order: TopPicList at index 0 and
        // BuyCarConfig at index 1.
        TopPicList topPic = (TopPicList) result.get(0);
        BuyCarConfig config = (BuyCarConfig) result.get(1);
        if (null == topPic
                || null == topPic.getList()
                || 0 == topPic.getList().size()) {
            // no image in loop view
            // hide loopHolder
            fl_loop.setVisibility(View.GONE);
        } else {
            // bind data
            loopHolder.setData(topPic.getList());
            fl_loop.setVisibility(View.VISIBLE);
        }

        if (null == config) {
            // no find car config
            // hide findCarHolder
            fl_find_car.setVisibility(View.GONE);
        } else {
            // bind data
            findCarHolder.setData(config);
            fl_find_car.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBrandsLoaded(Map<String, List<CarBrand>> brands) {
        // show hot brands
        showHotBrands(brands);
    }

    /**
     * When no cached brands exist, the brands are fetched from the network; that result arrives in
     * onNetworkBrandsLoaded.
     */
    @Override
    public void onBrandCacheMissing() {
        // load brands
        ((SeriesPresenter) getPresenter()).loadBrands();
    }

    @Override
    public void onNetworkBrandsLoaded(Map<String, List<CarBrand>> brands) {
        // show hot brands
        showHotBrands(brands);
    }

    /**
     * A failed brand load hides only the hot-brand strip and leaves the page state unchanged.
     */
    @Override
    public void onBrandsLoadFailed() {
        // hide brandHolder
        fl_hot_brand.setVisibility(View.GONE);
    }

    /**
     * A load failure switches the whole page to the error view, whose reload control leads to
     * onReload.
     */
    @Override
    public void onLoadError(Throwable e) {
        // error
        pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
    }

    /**
     * The page is switched to content before the sections are filled, so the frames shown or
     * hidden by showContent are inside a visible page.
     */
    public void showCarContent(List<Object> result) {
        // content
        pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
        // 显示轮播图和找车内容
        showContent(result);
    }

    @Override
    public void onMoreClick() {
        // 打开选择品牌页面
        startActivityForResult(new Intent(this, BuyCarBrandActivity.class),
                REQUEST_BRAND);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 品牌页面返回，进入找车列表
        if (RESULT_OK == resultCode
                && REQUEST_BRAND == requestCode
                && null != data) {
            // The id falls back to 0 when the extra is absent.
            int resultId = data.getIntExtra(BuyCarBrandActivity.RESULT_ID_KEY, 0);
            String resultName = data.getStringExtra(BuyCarBrandActivity.RESULT_NAME_KEY);
            Intent intent = new Intent(this, BuyCarListActivity.class);
            // The list screen receives the brand as key "b" with the id as a string, plus the
            // brand name for display.
            intent.putExtra("out_key", "b");
            intent.putExtra("out_value", String.valueOf(resultId));
            intent.putExtra("brandName", resultName);
            startActivity(intent);
        }
    }

    @Override
    public void onReload() {
        // loading
        pageStateLayout.setPageState(PageStateLayout.STATE_LOADING);
        // A reload runs both loads again, including the local brand series, not just the one that
        // failed.
        loadData();
    }

    @Override
    public void onBackPressed() {
        // The system back key and tv_back both end in the same finish call.
        back();
    }

    @OnClick(R.id.tv_back)
    void back() {
        finish();
    }
}
