/*
 * Shows the user's followed shops as a paged list with pull-to-refresh and load-more. The list
 * sits inside a PageStateLayout that switches between loading, content, empty and error pages.
 * onRefresh and onLoadMore ask NearbyShopPresenter for the page held in currentPage, and the
 * presenter answers through onShopListLoaded or onError. showShopList replaces the items on page
 * 1, appends them on later pages, and advances currentPage when the server reports a next page.
 * Tapping a row opens ShopDetailActivity with that row's shopId.
 */
package com.melvebex.csh.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.adapter.ShopAdapter;
import com.melvebex.csh.listener.ShopListDataCallback;
import com.melvebex.csh.model.ShopList;
import com.melvebex.csh.mvp.BaseMvpRxActivity;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.NearbyShopPresenter;
import com.melvebex.csh.util.Logger;
import com.melvebex.csh.view.PageStateLayout;
import com.melvebex.csh.view.list.RefreshListView;

/**
 * 店铺收藏列表
 */
public class FollowListActivity extends BaseMvpRxActivity
        implements AdapterView.OnItemClickListener,
        ShopListDataCallback,
        PageStateLayout.OnReloadListener,
        RefreshListView.OnRefreshLoadListener {

    @Bind(R.id.lv_list)
    RefreshListView mListView;
    private PageStateLayout pageStateLayout;
    private ShopAdapter adapter;
    /**
     * The page to request next: reset to 1 on refresh and raised by one after each loaded page
     * that has a successor.
     */
    private int currentPage;

    @Override
    protected MvpPresenter createPresenter() {
        return createFollowPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FollowListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FollowListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_list);
        initViews();
        loadData();
    }

    private void initViews() {

        ViewGroup vg = (ViewGroup) findViewById(R.id.fl_content);
        pageStateLayout = new PageStateLayout(this);
        View content = View.inflate(this, R.layout.layout_listview, null);
        pageStateLayout.setContentView(content);
        View empty = View.inflate(this, R.layout.layout_follow_empty, null);
        pageStateLayout.setEmptyView(empty);
        pageStateLayout.setOnReloadListener(this);
        vg.addView(pageStateLayout);

        // Binding runs only after the page-state layout holding the inflated list content is
        // attached, so the list view can be found.
        ButterKnife.bind(this);
        mListView.setPullRefreshEnable(true);
        mListView.setOnRefreshLoadListener(this);
        mListView.setOnItemClickListener(this);
    }

    private void loadData() {
        onRefresh();
    }

    private void showShopList(ShopList shopList) {
        mListView.onLoadComplete();
        // An empty first page shows the empty page. An empty later page falls through, adds
        // nothing and only updates load-more.
        if (shopList.getList() == null || shopList.getList().size() == 0) {
            if (currentPage == 1) {
                pageStateLayout.setPageState(PageStateLayout.STATE_EMPTY);
                return;
            }
        }
        pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
        // A refresh clears the old items before the new ones are added, so page 1 replaces the
        // list rather than appending to it.
        if (currentPage == 1) {
            mListView.updateRefreshTime();
            if (adapter != null) {
                mListView.onLoadComplete();
                adapter.getItems().clear();
            }
        }
        if (adapter == null) {
            adapter = new ShopAdapter(this, shopList.getList());
            mListView.setAdapter(adapter);
        } else if (shopList.getList() != null) {
            adapter.getItems().addAll(shopList.getList());
            adapter.notifyDataSetChanged();
        }
        // A next page of 0 turns load-more off. Otherwise currentPage goes up, e.g. from 1 to 2
        // after the first page, and onLoadMore then requests page 2.
        int nextPage = shopList.getNextPage();
        if (nextPage == 0) {
            mListView.setLoadMoreEnable(false);
        } else {
            Logger.debug("有下一页");
            mListView.setLoadMoreEnable(true);
            currentPage++;
        }
    }

    protected NearbyShopPresenter createFollowPresenter() {
        return new NearbyShopPresenter(this, this);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick(R.id.tv_back)
    void back() {
        finish();
    }


    public void onShopListLoaded(ShopList shopList) {
        showShopList(shopList);
    }

    @Override
    public void onError(Throwable e) {
        mListView.onLoadComplete();
        // A failed first page shows the full error page, retried through onReload. A failed later
        // page shows the list's load error and keeps currentPage, so the retry asks for the same
        // page.
        if (currentPage == 1) {
            pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
        } else {
            mListView.showLoadError();
        }
    }

    @Override
    public void onRefresh() {
        // The cast relies on createPresenter returning a NearbyShopPresenter.
        NearbyShopPresenter p = (NearbyShopPresenter) getPresenter();
        currentPage = 1;
        p.loadFollowedShops(currentPage);
    }

    @Override
    public void onLoadMore() {
        NearbyShopPresenter p = (NearbyShopPresenter) getPresenter();
        p.loadFollowedShops(currentPage);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ShopDetailActivity.class);
        intent.putExtra("shopId", adapter.getItem(position).getShopId());
        startActivity(intent);
    }

    @Override
    public void onReload() {
        pageStateLayout.setPageState(PageStateLayout.STATE_LOADING);
        onRefresh();
    }
}
