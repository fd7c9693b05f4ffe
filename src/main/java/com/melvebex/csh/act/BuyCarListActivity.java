/*
 * Shows a paged list of cars for sale, narrowed by a sorted map of filter conditions that every
 * request sends to FindCarPresenter. A full load returns a config and a first page together; the
 * config builds a brand tab plus one tab per condition group, and tapping a tab fills and shows a
 * hidden FilterBuyCarFragment. A pick arrives as an EventBus ConfigHolder event, or a brand result
 * through onActivityResult; either updates the map, drops the adapter and reloads page one.
 * pageIndex is shared by every load path: refresh sets it to 1, and showList advances it after
 * each page that reports a next page.
 */
package com.melvebex.csh.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.adapter.BuyCarAdapter;
import com.melvebex.csh.event.ConfigHolder;
import com.melvebex.csh.fragment.FilterBuyCarFragment;
import com.melvebex.csh.holder.TabFindCarFilterHolder;
import com.melvebex.csh.listener.FindCarCallback;
import com.melvebex.csh.model.BuyCarConfig;
import com.melvebex.csh.model.ConfigInfo;
import com.melvebex.csh.model.ConfigObject;
import com.melvebex.csh.model.FindCar;
import com.melvebex.csh.model.FindCarList;
import com.melvebex.csh.mvp.BaseMvpRxFragmentActivity;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.FindCarPresenter;
import com.melvebex.csh.view.PageStateLayout;
import com.melvebex.csh.view.list.RefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class BuyCarListActivity extends BaseMvpRxFragmentActivity implements AbsListView.OnScrollListener, FindCarCallback,
        PageStateLayout.OnReloadListener, RefreshListView.OnRefreshLoadListener {
    /**
     * Intent extras: one starting condition key and value, and the title the brand tab shows when
     * the starting conditions already hold "b".
     */
    public static final String EXTRA_KEY = "out_key";
    public static final String EXTRA_VALUE = "out_value";
    public static final String EXTRA_BRAND_NAME = "brandName";
    /**
     * Rows per server page; onScroll also uses it for the page count and for when the go-top
     * button appears.
     */
    public static final int PAGE_SIZE = 6;
    /**
     * 筛选所需要的条件
     */
    private TreeMap<String, Object> conditions = new TreeMap<>();
    static final int REQUEST_CODE = 0X58;
    /**
     * 当前请求的页码，从1开始
     */
    private int pageIndex;
    @Bind(R.id.ll_filter_tab)
    LinearLayout ll_filter_tab;
    @Bind(R.id.tab_group)
    HorizontalScrollView tab_group;
    /**
     * 结果列表适配器
     */
    private BuyCarAdapter adapter;
    private BuyCarAdapter recommendAdapter;
    @Bind(R.id.lv_list)
    RefreshListView mListView;
    @Bind(R.id.lv_list_empty)
    ListView mEmptyListView;
    @Bind(R.id.tv_page_num)
    TextView tv_page_num;
    /**
     * 总条目数
     */
    private int totalCount;
    private PageStateLayout pageStateLayout;
    /**
     * Set by onError and cleared by a first-page onFindCarError; retryLoad uses it to choose a
     * full reload of config and list over a list-only refresh.
     */
    private boolean loadFailed;
    /**
     * Brand tab first, then one holder per condition group; null until the first config arrives,
     * which resetTabs checks.
     */
    private List<TabFindCarFilterHolder> holders;
    /**
     * 被选中的TAB
     */
    TabFindCarFilterHolder selectedHolder;
    FilterBuyCarFragment filterFragment;
    private TabFindCarFilterHolder brandHolder;
    private String brandName;
    @Bind(R.id.ll_empty_list)
    LinearLayout ll_empty_list;
    @Bind(R.id.tv_clear_filter)
    TextView tv_clear_filter;
    @Bind(R.id.iv_go_top)
    ImageView iv_go_top;
    @Bind(R.id.empty_scroll)
    ScrollView empty_scroll;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BuyCarListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BuyCarListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findcar_list);
        // Registered here and unregistered in onDestroy, so onConfigSelected receives picks for
        // the activity's whole lifetime.
        EventBus.getDefault().register(this);
        initViews();
        readIntentExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        // 多状态布局
        View contentView = View.inflate(this, R.layout.layout_find_car_list, null);
        View v_empty = View.inflate(this, R.layout.layout_find_car_list_empty, null);
        pageStateLayout = new PageStateLayout(this);
        pageStateLayout.setContentView(contentView);
        pageStateLayout.setEmptyView(v_empty);
        pageStateLayout.setOnReloadListener(this);
        ((ViewGroup) findViewById(R.id.fl_content)).addView(pageStateLayout);
        ButterKnife.bind(this);
        mListView.setPullRefreshEnable(true);
        mListView.setOnRefreshLoadListener(this);
        mListView.setOnScrollListener(this);
        mEmptyListView.setEnabled(false);
        mEmptyListView.setFocusable(false);

        // 筛选界面
        filterFragment = new FilterBuyCarFragment();
        // The filter panel shares the fl_content container and is hidden in the same transaction,
        // so it stays out of sight until a tab shows it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_content, filterFragment, filterFragment.getClass().getName());
        transaction.hide(filterFragment).commit();
    }

    /**
     * 获取传递过来的参数，并进行相应的加载数据或者处理
     */
    private void readIntentExtras() {
        String key = getIntent().getStringExtra(EXTRA_KEY);
        String value = getIntent().getStringExtra(EXTRA_VALUE);
        brandName = getIntent().getStringExtra(EXTRA_BRAND_NAME);
        // The pair is used only when both parts are non-empty; otherwise the list starts with no
        // conditions and the clear-filter text stays hidden.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            conditions.put(key, value);
        }
        updateClearFilterVisibility();
        pageIndex = 1;
        ((FindCarPresenter) getPresenter()).loadFindCarList(conditions, pageIndex);
    }

    private void updateClearFilterVisibility() {
        tv_clear_filter.setVisibility(conditions.size() == 0 ? View.GONE : View.VISIBLE);
    }

    protected FindCarPresenter newPresenter() {
        return new FindCarPresenter(this, this);
    }

    @Override
    public void onReload() {
        retryLoad();
    }

    @Override
    public void onError(Throwable error) {
        loadFailed = true;
        // 错误页
        pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
    }

    /**
     * Expects a two-element list: the BuyCarConfig at index 0 and the first FindCarList at index
     * 1.
     */
    public void onDataLoaded(List<Object> list) {
        showConfigAndList((BuyCarConfig) list.get(0), (FindCarList) list.get(1));
    }

    private void showConfigAndList(BuyCarConfig carConfig, FindCarList carList) {
        List<ConfigInfo> configs = carConfig.getList();
        // The tabs are rebuilt from nothing on each call; holders must be a fresh list before
        // addBrandTab appends to it, which also keeps the brand tab first.
        holders = new ArrayList<>();
        ll_filter_tab.removeAllViews();
        addBrandTab();
        for (ConfigInfo info : configs) {
            // 插入“不限”选项
            info.getList().add(0, new ConfigObject("", getString(R.string.not_limit)));
            TabFindCarFilterHolder holder = new TabFindCarFilterHolder(this);
            holder.setData(info);
            // 切换状态: a set condition shows its option's name, as a pick does
            String title = info.getConditionName();
            // An absent condition gives null, which no option key equals, so the tab keeps its
            // group name; if several options match, the last one wins.
            for (ConfigObject option : info.getList()) {
                if (option.getKey().equals(conditions.get(info.getConditionKey()))) title = option.getValue();
            }
            holder.setTitle(title);
            holder.getItemView().setOnClickListener(new FilterTabClickListener(holder));
            holders.add(holder);
            ll_filter_tab.addView(holder.getItemView());
        }
        tab_group.setVisibility(View.VISIBLE);
        showList(carList);
    }

    private void showList(FindCarList carList) {
        // The pull or load-more indicator is stopped first so it ends on both the empty and the
        // content branch.
        mListView.onLoadComplete();
        totalCount = carList.getCount();
        if (carList.getList() == null || carList.getList().size() == 0) {
            empty_scroll.scrollTo(0, 0);
            // 空页
            pageStateLayout.setPageState(PageStateLayout.STATE_EMPTY);
            List<FindCar> recommendCarList = carList.getRecommendList();
            // Without recommendations the whole recommendation block is hidden; with them the
            // adapter is built once and refilled on later empty results, while pageIndex and
            // load-more stay unchanged.
            if (recommendCarList == null || recommendCarList.size() == 0) {
                ll_empty_list.setVisibility(View.GONE);
            } else {
                ll_empty_list.setVisibility(View.VISIBLE);
                if (recommendAdapter == null) {
                    recommendAdapter = new BuyCarAdapter(this, recommendCarList);
                    mEmptyListView.setAdapter(recommendAdapter);
                } else {
                    recommendAdapter.setItems(recommendCarList);
                    recommendAdapter.notifyDataSetChanged();
                }
            }
            return;
        }

        // 内容页
        pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
        // Page one replaces the list: an existing adapter is emptied here and refilled below,
        // while a null adapter, as left by every filter change, is built from this page.
        if (pageIndex == 1) {
            mListView.updateRefreshTime();
            if (adapter != null) {
                adapter.getItems().clear();
            }
        }
        if (adapter == null) {
            adapter = new BuyCarAdapter(this, carList.getList());
            mListView.setAdapter(adapter);
        } else {
            adapter.getItems().addAll(carList.getList());
            adapter.notifyDataSetChanged();
        }
        // 是否有下一页
        if (carList.getNextPage() == 0) {
            mListView.setLoadMoreEnable(false);
        } else {
            mListView.setLoadMoreEnable(true);
            pageIndex++;
        }
    }

    private void addBrandTab() {
        // 特殊处理品牌的点击效果
        brandHolder = new TabFindCarFilterHolder(this, false);
        // The brand tab has no server option list; its title is the intent's brandName when
        // condition "b" is set, else the brand label.
        Object o = conditions.get("b");
        brandHolder.setData(new ConfigInfo(getString(R.string.brand)));
        brandHolder.setTitle(o == null ? getString(R.string.brand) : brandName);

        brandHolder.getItemView().setOnClickListener(new BuyCarListAddBrandClickListener(this));
        holders.add(brandHolder);
        ll_filter_tab.addView(brandHolder.getItemView());
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        // Only an OK result with REQUEST_CODE and non-null data is used; a missing resultId is
        // stored as "0" under condition "b".
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                if (data != null) {
                    int resultId = data.getIntExtra("resultId", 0);
                    String resultName = data.getStringExtra("resultName");
                    brandHolder.setTitle(resultName);
                    conditions.put("b", String.valueOf(resultId));
                    adapter = null;
                    // 加载中
                    pageStateLayout.setPageState(PageStateLayout.STATE_LOADING);
                    onRefresh();
                    updateClearFilterVisibility();
                }
            }
        }
    }

    @Subscribe
    public void onConfigSelected(ConfigHolder holder) {
        ConfigInfo info = selectedHolder.getData();
        String key = holder.getConfig().getKey();
        String value = holder.getConfig().getValue();
        // An empty key is the not-limit option: the condition is removed and the tab shows its
        // group name again; any other key is stored and the option name becomes the title.
        if (TextUtils.isEmpty(key)) {
            conditions.remove(info.getConditionKey());
        } else {
            conditions.put(info.getConditionKey(), key);
        }
        // 切换状态
        selectedHolder.setTitle(TextUtils.isEmpty(key) ? selectedHolder.getData().getConditionName() : value);
        // Same reload order as a brand result: drop the adapter, show loading, refresh from page
        // one, then update the clear-filter text.
        adapter = null;
        pageStateLayout.setPageState(PageStateLayout.STATE_LOADING);
        onRefresh();
        updateClearFilterVisibility();
    }

    @Override
    public void onFindCarSuccess(FindCarList carList) {
        showList(carList);
    }

    @Override
    public void onFindCarError(Throwable error) {
        mListView.onLoadComplete();
        // A failed first page shows the error page but clears loadFailed, so a retry only
        // refreshes the list because the tabs already exist; a failed later page keeps the rows
        // and shows a load error at the list's foot.
        if (pageIndex == 1) {
            loadFailed = false;
            pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
        } else {
            mListView.showLoadError();
        }
    }

    /**
     * A tap on the open tab closes the panel, a tap on another tab while it is open moves the
     * highlight and refills the panel, and a tap while it is closed highlights the tab and opens
     * it; in every case the tapped tab becomes selectedHolder.
     */
    private class FilterTabClickListener implements View.OnClickListener {
        private TabFindCarFilterHolder holder;

        public FilterTabClickListener(TabFindCarFilterHolder h) {
            holder = h;
        }

        @Override
        public void onClick(View v) {
            ConfigInfo info = holder.getData();
            if (filterFragment.isVisible()) {
                // 再次点击当前TAB则收起筛选界面
                if (holder == selectedHolder) {
                    holder.setSelected(false);
                    hideFilterFragment();
                } else {
                    selectedHolder.setSelected(false);
                    holder.setSelected(true);
                    // An absent condition is passed as "", the same key as the inserted not-limit
                    // option.
                    Object cValue = conditions.get(info.getConditionKey());
                    String value = cValue == null ? "" : cValue.toString();
                    filterFragment.showConfigs(info, value);
                    showFilterFragment();
                }
            } else {
                holder.setSelected(true);
                Object cValue = conditions.get(info.getConditionKey());
                String value = cValue == null ? "" : cValue.toString();
                filterFragment.showConfigs(info, value);
                showFilterFragment();
            }
            selectedHolder = holder;
        }
    }

    void hideFilterFragment() {
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.shade_in, R.anim.shade_out)
                .hide(filterFragment).commit();
    }

    private void showFilterFragment() {
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.shade_in, R.anim.shade_out)
                .show(filterFragment).commit();
    }

    // for page state
    private void retryLoad() {
        pageStateLayout.setPageState(PageStateLayout.STATE_LOADING);
        adapter = null;
        // After onError the full load of config and list runs again; otherwise only the list is
        // refreshed from page one.
        if (loadFailed) {
            pageIndex = 1;
            ((FindCarPresenter) getPresenter()).loadFindCarList(conditions, pageIndex);
        } else {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Setting page 1 before the request makes showList treat the answer as a first page and
        // clear the old rows.
        pageIndex = 1;
        ((FindCarPresenter) getPresenter()).loadFindCarListUntilDestroy(conditions, pageIndex);
    }

    /**
     * Requests pageIndex as already advanced by the last showList.
     */
    @Override
    public void onLoadMore() {
        ((FindCarPresenter) getPresenter()).loadFindCarListUntilDestroy(conditions, pageIndex);
    }

    @Override
    public void onScrollStateChanged(AbsListView view,
                                     int scrollState) {
        // The page indicator shows only while the list is dragged or flinging and hides once it
        // comes to rest.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                if (tv_page_num.getVisibility() == View.VISIBLE) {
                    tv_page_num.setVisibility(View.GONE);
                }
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
            case SCROLL_STATE_FLING:
                if (tv_page_num.getVisibility() != View.VISIBLE) {
                    tv_page_num.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view,
                         int firstVisibleItem,
                         int visibleItemCount,
                         int totalItemCount) {
        // The page count rounds up: 13 items give 13 / 6 = 2, plus 1 for the remainder, so 3.
        int total = totalCount / PAGE_SIZE + ((totalCount % PAGE_SIZE == 0) ? 0 : 1);
        // 按最后一个可见位置估算当前展现的第几页
        int last = mListView.getLastVisiblePosition() * 2;
        // With last visible position 4, last is 8, giving 8 / 6 = 1 plus 1, so "2/3"; the result
        // is capped at the total, and 0 items show "0/0". The go-top button appears once the first
        // visible row is at index 6 or more.
        int currentPage = last / PAGE_SIZE + ((last % PAGE_SIZE == 0) ? 0 : 1);
        if (currentPage > total) currentPage = total;
        tv_page_num.setText(currentPage + "/" + total);
        iv_go_top.setVisibility(firstVisibleItem < PAGE_SIZE ? View.GONE : View.VISIBLE);
    }

    /**
     * Closes an open panel, clears every condition, restores every tab title and reloads through
     * retryLoad, which picks a full or list-only reload by loadFailed.
     */
    @OnClick({R.id.tv_clear_filter, R.id.fl_reset})
    void onResetClick() {
        if (filterFragment.isVisible()) {
            selectedHolder.setSelected(false);
            hideFilterFragment();
        }
        conditions.clear();
        updateClearFilterVisibility();
        resetTabs();
        retryLoad();
    }

    private void resetTabs() {
        // 筛选TAB尚未创建
        if (holders == null) return;
        for (TabFindCarFilterHolder holder : holders)
            holder.restoreTitle();
    }

    @OnClick(R.id.iv_go_top)
    void goTop() {
        // 先取消滚动区的残留触摸事件
        MotionEvent evt = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL, 0, 0, 0);
        mListView.dispatchTouchEvent(evt);
        mListView.setSelection(0);
    }

    @Override
    public void onBackPressed() {
        // System back goes through back, so it closes an open filter panel before it can leave the
        // screen.
        back();
    }

    @OnClick(R.id.tv_back)
    void back() {
        if (filterFragment.isVisible()) {
            hideFilterFragment();
            selectedHolder.setSelected(false);
        } else {
            finish();
        }
    }
}
