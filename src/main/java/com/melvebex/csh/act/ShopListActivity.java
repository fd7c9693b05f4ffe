/*
 * Shows a paged list of shops with service and brand filter dropdowns. Startup reads the intent's
 * source and service ids plus the stored brand and line ids, builds the page-state wrapper and the
 * list, then asks the presenter for a full load whose three results fill both filter fragments and
 * the first page. Filter, city and label changes arrive as EventBus events while the activity is
 * registered; a filter or city change discards the adapter and reloads from page 1. pageNum is
 * shared by the load, refresh, load-more and error paths. The two dropdown fragments are added
 * lazily under their class-name tags and toggled by hide and show, with two booleans mirroring
 * which one is open.
 */
package com.melvebex.csh.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.adapter.ShopAdapter;
import com.melvebex.csh.event.BrandFilterChangedEvent;
import com.melvebex.csh.event.CityChangedEvent;
import com.melvebex.csh.event.FilterHolder;
import com.melvebex.csh.event.ItemInfo;
import com.melvebex.csh.fragment.FilterBrandFragment;
import com.melvebex.csh.fragment.FilterServiceFragment;
import com.melvebex.csh.listener.ShopListPageCallback;
import com.melvebex.csh.model.CarBrand;
import com.melvebex.csh.model.FilterList;
import com.melvebex.csh.model.FilterOne;
import com.melvebex.csh.model.FilterTwo;
import com.melvebex.csh.model.ShopList;
import com.melvebex.csh.mvp.BaseMvpRxFragmentActivity;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.ShopListPresenter2;
import com.melvebex.csh.util.Logger;
import com.melvebex.csh.util.PreferenceStore;
import com.melvebex.csh.view.PageStateLayout;
import com.melvebex.csh.view.list.RefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 店铺列表页
 */
public class ShopListActivity extends BaseMvpRxFragmentActivity
        implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener,
        ShopListPageCallback,
        PageStateLayout.OnReloadListener,
        RefreshListView.OnRefreshLoadListener {

    public static final int TYPE_NEARBY = 1;    //附近
    public static final int TYPE_FIND_SHOP = 2; //查找

    public static final String EXTRA_FILTER_ONE_ID = "filterOneID"; //服务第一级筛选ID
    public static final String EXTRA_FILTER_TWO_ID = "filterTwoID"; //服务第二级筛选ID

    public static final String EXTRA_FROM = "from";     //从哪个页面来

    @Bind(R.id.tv_location)
    TextView tv_location;       //定位
    @Bind(R.id.line_all_service)
    View line_all_service;      //服务所在的线段
    @Bind(R.id.line_all_brand)
    View line_all_brand;        //品牌所在的线段
    @Bind(R.id.tv_all_service)
    TextView tv_all_service;    //所有的服务
    @Bind(R.id.tv_all_brand)
    TextView tv_all_brand;      //全部品牌
    @Bind(R.id.iv_go_top)
    ImageView iv_go_top;        //回到顶部的小箭头
    @Bind(R.id.lv_list)
    RefreshListView mListView;  //门店列表
    @Bind(R.id.tv_title)
    TextView tv_title;          //标题

    private PageStateLayout pageStateLayout;      //页面展示状态的切换
    private boolean serviceMenuOpen;//服务筛选栏是否打开
    private boolean brandMenuOpen;  //品牌筛选栏是否打开

    private FilterServiceFragment serviceFragment; //服务筛选
    private FilterBrandFragment brandFragment;  //品牌筛选

    /**
     * Set by onError and cleared by onShopListError; onReload uses it to choose between a full
     * reload and a list-only refresh.
     */
    private boolean loadFailed; //加载失败

    /**
     * Compared against TYPE_NEARBY and TYPE_FIND_SHOP in initTitle; it is 0 when the extra is
     * missing.
     */
    private int source;         //区分页面
    private int filterOneId;    //服务-分类第一级ID
    private int filterTwoId;    //服务-分类第二级ID

    /**
     * The brand and line filters start from the stored preferences and are replaced by
     * BrandFilterChangedEvent. Both are sent with every shop list request.
     */
    private int brandId;
    private int lineId;
    /**
     * Page number for the next request: reset to 1 by each fresh load and incremented in
     * showShopList only when the server reports a next page.
     */
    private int pageNum;
    /**
     * Created for the first page that has content; resetAndReload sets it to null so the next
     * result builds a fresh adapter.
     */
    private ShopAdapter shopAdapter;

    /**
     * Delegates to newShopListPresenter. Every getPresenter call in this class casts the result to
     * ShopListPresenter2, so the factory must keep returning one.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return newShopListPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the analytics page
        // start and end pair up.
        MobclickAgent.onPageStart("ShopListActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShopListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        // Registered before any load so that events posted during startup reach the subscriber
        // methods; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // Intent data is read first because initTitle needs source and loadFirstPage needs the
        // filter ids.
        initIntentData();   //初始化入参
        initViews();        //初始化界面
        loadFirstPage();    //加载数据
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化入参
     */
    private void initIntentData() {
        source = getIntent().getIntExtra(EXTRA_FROM, 0);
        filterOneId = getIntent().getIntExtra(EXTRA_FILTER_ONE_ID, 0);
        filterTwoId = getIntent().getIntExtra(EXTRA_FILTER_TWO_ID, 0);

        //初始化品牌车系
        brandId = PreferenceStore.getInt("brandId");
        lineId = PreferenceStore.getInt("lineId");
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        pageStateLayout = new PageStateLayout(this);    //页面状态管理
        // The content layout is inflated detached and handed to PageStateLayout, which swaps
        // between it and the empty view according to setPageState.
        View contentView = View.inflate(this, R.layout.layout_shop_list_content, null);

        pageStateLayout.setEmptyView(View.inflate(this, R.layout.layout_shop_empty, null));
        pageStateLayout.setContentView(contentView);
        pageStateLayout.setOnReloadListener(this);

        ViewGroup flContent = (ViewGroup) findViewById(R.id.fl_content);
        flContent.addView(pageStateLayout);

        // Binding runs after pageStateLayout is attached to fl_content, so the activity-wide view
        // lookups also reach views inside the inflated content.
        ButterKnife.bind(this);

        initTitle();        //初始化标题
        initLocation();     //初始化定位
        initBrandName();    //初始化品牌名称

        //下拉刷新
        mListView.setPullRefreshEnable(true);
        mListView.setOnRefreshLoadListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // Any other source value leaves the layout's title unchanged.
        if (source == TYPE_FIND_SHOP) {
            tv_title.setText(R.string.find_shop);
        } else {
            if (source == TYPE_NEARBY) {
                tv_title.setText(R.string.nearby_shop);
            }
        }
    }

    /**
     * 初始化品牌车系
     */
    private void initBrandName() {
        // An empty or missing stored line name falls back to the all-brand label.
        String brand = PreferenceStore.getString("lineName");
        if (TextUtils.isEmpty(brand)) {
            brand = getString(R.string.all_brand);
        }
        tv_all_brand.setText(brand);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        int myCityId = PreferenceStore.getInt("myCityId");
        String myCityName = PreferenceStore.getString("myCityName");
        String locationCityName = PreferenceStore.getString("location_cityName");
        int locationCityId = PreferenceStore.getInt("location_cityId");
        // The chosen city wins only when its id is nonzero and its name is non-empty. The located
        // city is checked the same way before the default string is used.
        if (myCityId != 0 && !TextUtils.isEmpty(myCityName)) {
            tv_location.setText(myCityName);  //优先取选择的城市作为当前城市
        } else {
            if (locationCityId != 0 && !TextUtils.isEmpty(locationCityName)) {
                tv_location.setText(locationCityName);
            } else {
                tv_location.setText(R.string.bj); //还不存在时则默认选择北京
            }
        }
    }

    /**
     * 触发第一页加载
     */
    private void loadFirstPage() {
        ShopListPresenter2 presenter = (ShopListPresenter2) getPresenter();
        // Uses loadShopList rather than the loadShopListUntilDestroy call used for refreshes;
        // onReload repeats this same call after a full failure.
        pageNum = 1;
        presenter.loadShopList(pageNum, filterOneId, filterTwoId, brandId, lineId);
    }

    /**
     * 展开或隐藏全部服务筛选栏
     */
    @OnClick(R.id.rl_all_service)
    void openAllServiceMenu() {
        // Does nothing until onDataLoaded has built serviceFragment, so taps before the first full
        // load are ignored.
        if (serviceFragment != null) {
            android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
            if (!serviceMenuOpen) {
                //先关闭品牌筛选菜单
                if (brandFragment != null && fm.findFragmentByTag(brandFragment.getClass().getName()) != null) {
                    fm.beginTransaction().hide(brandFragment).commit();
                    brandMenuOpen = false;
                }

                // Fragments are tagged with their class name, so this lookup finds the instance
                // only after its first add.
                if (fm.findFragmentByTag(serviceFragment.getClass().getName()) == null) {
                    //add代表首次初始化
                    fm.beginTransaction()
                            .add(R.id.fl_content, serviceFragment, serviceFragment.getClass().getName())
                            .show(serviceFragment)
                            .commit();
                } else {
                    //show代表重复点击菜单
                    fm.beginTransaction().show(serviceFragment).commit();
                }
            } else {
                //关闭服务筛选菜单
                fm.beginTransaction().hide(serviceFragment).commit();
            }

            // The flag flips after the transaction, so it records the state just requested.
            serviceMenuOpen = !serviceMenuOpen;
            updateServiceMenu();
        }
    }

    /**
     * 展开或关闭全部品牌筛选栏
     */
    @OnClick(R.id.rl_all_brand)
    void openAllBrandMenu() {
        if (brandFragment != null) {
            android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
            if (!brandMenuOpen) {
                //先关闭服务筛选栏
                if (serviceFragment != null && fm.findFragmentByTag(serviceFragment.getClass().getName()) != null) {
                    fm.beginTransaction().hide(serviceFragment).commit();
                    serviceMenuOpen = false;
                }

                if (fm.findFragmentByTag(brandFragment.getClass().getName()) == null) {
                    //此时add代表首次初始化
                    fm.beginTransaction()
                            .add(R.id.fl_content, brandFragment, brandFragment.getClass().getName())
                            .show(brandFragment)
                            .commit();
                } else {
                    //show代表重复点击菜单
                    fm.beginTransaction().show(brandFragment).commit();
                }
            } else { //已展开，再次操作时隐藏品牌
                fm.beginTransaction().hide(brandFragment).commit();
            }

            brandMenuOpen = !brandMenuOpen;

            updateBrandMenu();
        }
    }

    /**
     * 更新服务筛选栏的状态
     */
    private void updateServiceMenu() {
        // An open service menu also runs updateBrandMenu so that the brand header drops back to
        // its closed style, because openAllServiceMenu only clears brandMenuOpen.
        if (serviceMenuOpen) {
            tv_all_service.setTextColor(getResources().getColor(R.color.theme_blue));
            tv_all_service.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_shop_list_arrow_up, 0);
            line_all_service.setVisibility(View.VISIBLE);
            updateBrandMenu();
        } else {
            tv_all_service.setTextColor(getResources().getColor(R.color.text_333));
            tv_all_service.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_shop_list_arrow_down, 0);
            line_all_service.setVisibility(View.GONE);
        }
    }

    /**
     * 更新品牌筛选栏的状态
     */
    private void updateBrandMenu() {
        // Mirror of updateServiceMenu: an open brand menu re-runs updateServiceMenu so the service
        // header is restyled as closed.
        if (brandMenuOpen) {
            tv_all_brand.setTextColor(getResources().getColor(R.color.theme_blue));
            tv_all_brand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_shop_list_arrow_up, 0);
            line_all_brand.setVisibility(View.VISIBLE);
            updateServiceMenu();
        } else {
            tv_all_brand.setTextColor(getResources().getColor(R.color.text_333));
            tv_all_brand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_shop_list_arrow_down, 0);
            line_all_brand.setVisibility(View.GONE);
        }
    }

    /**
     * 前往定位页面
     */
    @OnClick(R.id.tv_location)
    void goLocation() {
        startActivity(new Intent(this, LocationActivity.class));
    }

    /**
     * Protected factory used by createPresenter; it passes this activity for both constructor
     * parameters.
     */
    protected ShopListPresenter2 newShopListPresenter() {
        return new ShopListPresenter2(this, this);
    }

    @Override
    public void onError(Throwable error) {
        // Marks a full-load failure, so onReload retries every request instead of only the list.
        loadFailed = true;
        pageStateLayout.setPageState(PageStateLayout.STATE_ERROR); //加载失败
    }

    /**
     * The list positions are fixed: 0 is the FilterList, 1 the brand TreeMap and 2 the first
     * ShopList. A different order fails at the casts.
     */
    @SuppressWarnings("unchecked")
    public void onDataLoaded(List<Object> data) {
        //服务筛选
        FilterList filterList = (FilterList) data.get(0);
        bindServiceFilter(filterList);

        //品牌筛选
        TreeMap<String, List<CarBrand>> brandMap = (TreeMap<String, List<CarBrand>>) data.get(1);
        bindBrandFilter(brandMap);

        //门店列表
        ShopList shopList = (ShopList) data.get(2);
        showShopList(shopList);
    }

    private void showShopList(ShopList shopList) {
        mListView.onLoadComplete();
        // Content is shown when the page has items or when it is a later page; only an empty first
        // page switches to the empty view. For example, pageNum 2 with no items keeps the existing
        // rows and only updates load-more.
        if ((shopList.getList() != null && shopList.getList().size() != 0) || pageNum != 1) {
            pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT); //显示内容
            if (pageNum == 1) {     //第一页时更新刷新时间
                mListView.updateRefreshTime();
                if (shopAdapter != null) {
                    // On page 1 the old rows are cleared before the new ones are appended, so a
                    // pull-to-refresh replaces the list rather than extending it.
                    shopAdapter.getItems().clear();
                }
            }

            if (shopAdapter == null) {
                // A new adapter is created from this page's list and attached; later pages append
                // through getItems.
                shopAdapter = new ShopAdapter(this, shopList.getList());
                mListView.setAdapter(shopAdapter);
            } else {
                shopAdapter.getItems().addAll(shopList.getList());
                shopAdapter.notifyDataSetChanged();
            }

            // A nextPage of 0 means no further pages: load-more is disabled and pageNum stays put.
            // Otherwise pageNum advances, so onLoadMore asks for the following page.
            if (shopList.getNextPage() == 0) {
                mListView.setLoadMoreEnable(false);
                Logger.log("没有下一页");
            } else {
                mListView.setLoadMoreEnable(true);
                Logger.log("有下一页");
                pageNum++;
            }

        } else {
            pageStateLayout.setPageState(PageStateLayout.STATE_EMPTY); //空页面
        }
    }

    /**
     * 绑定服务筛选
     */
    private void bindServiceFilter(FilterList filterList) {
        // Finds the label for the incoming ids: filterOneId is matched against each FilterOne's
        // second-class id, then filterTwoId against its third-class ids. For example, if
        // filterOneId matches at m = 1 and filterTwoId at n = 0, the label is that FilterOne's
        // name with indices 1 and 0. At m = 0 and n = 0 the all-service label is used, and any n
        // above 0 uses the FilterTwo name. With no FilterOne match the label stays empty and both
        // indices stay 0.
        ArrayList<FilterOne> filterOneArrayList = filterList.getList();
        String content = "";
        int currentOne = 0;     //当前选中的一级分类
        int currentTwo = 0;     //当前选中的二级分类
        filterOneLoop:
        for (int m = 0; m < filterOneArrayList.size(); m++) {
            FilterOne filterOne = filterOneArrayList.get(m);
            int oneId = filterOne.getSecondClassId();
            if (oneId == filterOneId) {     //匹配出一级分类
                List<FilterTwo> filterTwoList = filterOne.getThirdClassArr();
                for (int n = 0; n < filterTwoList.size(); n++) {
                    FilterTwo filterTwo = filterTwoList.get(n);
                    int twoId = filterTwo.getThirdClassId();
                    if (twoId == filterTwoId) { //匹配出二级分类
                        if (n == 0) {       //若为每个二级分类下默认的“所有”
                            if (m == 0) {   //若为第一个一级分类，显示全部服务
                                content = getString(R.string.all_service);
                            } else {
                                content = filterOne.getSecondClassName();
                            }
                        } else {
                            content = filterTwo.getThirdClassName();
                        }
                        currentOne = m;
                        currentTwo = n;
                        break filterOneLoop;
                    }
                }
                //一级分类匹配但二级分类未匹配: its "all" entry (n = 0) stays selected and is named
                content = m == 0 ? getString(R.string.all_service) : filterOne.getSecondClassName();
                // The FilterOne index is kept while currentTwo stays 0.
                currentOne = m;
                break filterOneLoop;
            }

        }
        tv_all_service.setText(content);

        serviceFragment = new FilterServiceFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", filterList);
        // Although the keys say Id, the values are the list indices m and n, not the category ids.
        args.putInt("currentOneId", currentOne);
        args.putInt("currentTwoId", currentTwo);
        serviceFragment.setArguments(args);
    }

    /**
     * 绑定品牌筛选
     */
    private void bindBrandFilter(TreeMap<String, List<CarBrand>> brandMap) {
        brandFragment = new FilterBrandFragment();
        Bundle args = new Bundle();
        // The whole brand map, ordered by its String keys, is passed to the fragment as a
        // Serializable argument.
        args.putSerializable("filter_data", brandMap);
        brandFragment.setArguments(args);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open dropdown first and only finishes the activity when neither fragment
        // is visible.
        back();
    }

    @OnClick(R.id.tv_back)
    void back() {
        //任意一个二级页面显示时，优先关闭二级页面
        if (serviceFragment != null && serviceFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().hide(serviceFragment).commit();
            serviceMenuOpen = false;
            updateServiceMenu();
        } else if (brandFragment != null && brandFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().hide(brandFragment).commit();
            brandMenuOpen = false;
            updateBrandMenu();
        } else {
            finish();
        }
    }

    @Override
    public void onReload() {
        // Reload comes from the error state. loadFailed decides between repeating the full startup
        // load and refreshing only the shop list.
        pageStateLayout.setPageState(PageStateLayout.STATE_LOADING); //加载中

        //整体加载失败时，重新加载全部数据
        if (loadFailed) {
            ShopListPresenter2 presenter = (ShopListPresenter2) getPresenter();
            pageNum = 1;
            presenter.loadShopList(pageNum, filterOneId, filterTwoId, brandId, lineId);
        } else {    //否则只刷新门店列表
            onRefresh();
        }
    }

    /**
     * 更改筛选后重置并加载
     */
    private void resetAndReload() {
        pageStateLayout.setPageState(PageStateLayout.STATE_LOADING); //加载中
        // Dropping the adapter makes showShopList attach a new one, so rows from the old filter
        // never mix with the new results.
        shopAdapter = null;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        ShopListPresenter2 presenter = (ShopListPresenter2) getPresenter();
        // A refresh restarts from page 1; showShopList then clears the old rows.
        pageNum = 1;
        presenter.loadShopListUntilDestroy(pageNum,
                filterOneId, filterTwoId, brandId, lineId);
    }

    /**
     * Requests pageNum as left by showShopList, which already points past the last loaded page.
     */
    @Override
    public void onLoadMore() {
        ((ShopListPresenter2) getPresenter()).loadShopListUntilDestroy(pageNum,
                filterOneId, filterTwoId, brandId, lineId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ShopDetailActivity.class);
        intent.putExtra("shopId", shopAdapter.getItem(position).getShopId());
        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The go-to-top arrow appears once the first visible row index reaches 10: an index of 9
        // hides it and 10 shows it.
        iv_go_top.setVisibility(firstVisibleItem >= 10 ? View.VISIBLE : View.GONE);
    }

    /**
     * The synthetic event uses the current uptime for both its down time and event time, with zero
     * coordinates; its only job is to cancel the gesture in progress before setSelection(0).
     */
    @OnClick(R.id.iv_go_top)
    void goTop() {
        //先让列表停止滑动，再回到顶部
        mListView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
        mListView.setSelection(0);
    }

    @Subscribe
    public void onLocationChanged(CityChangedEvent event) {
        // The city label is refreshed from preferences before reloading, so the header matches the
        // new request.
        initLocation();
        resetAndReload();
    }

    @Subscribe
    public void onServiceFilterChanged(FilterHolder holder) {
        // Both ids come from the FilterHolder's filter and replace the intent values for all later
        // requests.
        filterOneId = holder.getFilter().getSecondClassId();
        filterTwoId = holder.getFilter().getThirdClassId();
        resetAndReload();
    }

    /**
     * 品牌车系筛选变更
     */
    @Subscribe
    public void onBrandFilterChanged(BrandFilterChangedEvent event) {
        brandId = event.getBrandId();
        lineId = event.getLineId();
        resetAndReload();
    }

    @Subscribe
    public void onFilterTextChanged(ItemInfo info) {
        // Kind 1 relabels the service header and kind 2 the brand header; other kinds are ignored.
        if (info.getKind() == 1) {
            tv_all_service.setText(info.getLabel());
        } else if (info.getKind() == 2) {
            tv_all_brand.setText(info.getLabel());
        }
    }

    @Override
    public void onShopListLoaded(ShopList shopList) {
        showShopList(shopList);
    }

    @Override
    public void onShopListError(Throwable throwable) {
        mListView.onLoadComplete();
        // An error on page 1 shows the error page but clears loadFailed, so onReload only
        // refreshes the list. On later pages the footer shows the error and pageNum is unchanged,
        // so the next load-more retries the same page.
        if (pageNum == 1) {
            loadFailed = false; //只是shop list加载失败，而不是所有接口都加载失败，所以为false
            pageStateLayout.setPageState(PageStateLayout.STATE_ERROR); //加载失败
        } else {
            mListView.showLoadError();
        }
    }
}
