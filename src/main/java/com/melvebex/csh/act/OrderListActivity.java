/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and opens the detail
 * screen for a tapped order. Every resume scrolls to the top and reloads page 1 through
 * OrderListPresenter, which answers with onOrderListLoaded or onError. pageNum holds the page to
 * request next and is shared by the refresh, load-more, display and error paths.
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
import com.melvebex.csh.adapter.OrderAdapter;
import com.melvebex.csh.listener.OrderListView;
import com.melvebex.csh.model.OrderItem;
import com.melvebex.csh.model.OrderList;
import com.melvebex.csh.mvp.BaseMvpRxActivity;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.OrderListPresenter;
import com.melvebex.csh.util.Logger;
import com.melvebex.csh.view.PageStateLayout;
import com.melvebex.csh.view.list.RefreshListView;

/**
 * 我的订单
 */
public class OrderListActivity extends BaseMvpRxActivity implements AdapterView.OnItemClickListener, OrderListView, PageStateLayout
        .OnReloadListener, RefreshListView.OnRefreshLoadListener {

    private OrderAdapter orderListAdapter;
    @Bind(R.id.lv_list)
    RefreshListView mListView;
    /**
     * The page to request next: onRefresh resets it to 1, and showOrderList increments it only
     * when the response reports a next page.
     */
    private int pageNum;
    private PageStateLayout pageStateLayout;// 布局

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OrderListActivity");
        MobclickAgent.onResume(this);
        // onResume also follows onCreate, so this refresh is the first load too, and coming back
        // from the detail screen always reloads from page 1.
        mListView.setSelection(0);
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        initView();
    }

    private void initView() {
        ViewGroup contentView = (ViewGroup) this.findViewById(R.id.fl_content);
        pageStateLayout = new PageStateLayout(this);
        View content = View.inflate(this, R.layout.layout_order_list, null);
        pageStateLayout.setContentView(content);
        View empty = View.inflate(this, R.layout.layout_order_list_empty, null);
        pageStateLayout.setEmptyView(empty);
        pageStateLayout.setOnReloadListener(this);
        contentView.addView(pageStateLayout);
        // Binding happens after pageStateLayout is attached to fl_content, so lv_list can be found
        // in the activity's hierarchy.
        ButterKnife.bind(this);
        mListView.setPullRefreshEnable(true);
        mListView.setOnItemClickListener(this);// Item 点击事件
        mListView.setPullRefreshEnable(true);
        mListView.setOnRefreshLoadListener(this);// 上拉下啦监听
    }

    /**
     * 处理订单列表数据
     */
    private void showOrderList(OrderList orderList) {
        mListView.onLoadComplete();// 加载完毕
        // The empty page shows only for an empty or null list on page 1; an empty later page still
        // counts as content.
        if ((orderList.getList() != null && orderList.getList().size() != 0) || pageNum != 1) {
            pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
            // A first-page result replaces the old items instead of being appended to them.
            if (pageNum == 1) {
                mListView.updateRefreshTime();
                if (orderListAdapter != null) {
                    orderListAdapter.getItems().clear();
                }
            }
            if (orderListAdapter == null) {
                orderListAdapter = new OrderAdapter(this, orderList.getList());
                mListView.setAdapter(orderListAdapter);
            } else if (orderList.getList() != null) {
                orderListAdapter.getItems().addAll(orderList.getList());
                orderListAdapter.notifyDataSetChanged();
            }
            // For example, page 1 returns items with nextPage 2, so load-more is enabled and
            // pageNum becomes 2; if page 2 then returns nextPage 0, load-more is turned off and
            // pageNum stays 2.
            if (orderList.getNextPage() == 0) {// 无下一页
                mListView.setLoadMoreEnable(false);
            } else {
                Logger.log("有下一页");
                mListView.setLoadMoreEnable(true);
                pageNum++;
            }
        } else {// 无数据
            pageStateLayout.setPageState(PageStateLayout.STATE_EMPTY);
        }
    }

    /**
     * 构造 Presenter.
     */
    protected OrderListPresenter newPresenter() {
        return new OrderListPresenter(this, this);
    }

    // -----------------------------------------------------------------------------
    /** OrderListCallback */
    // -----------------------------------------------------------------------------

    /** 显示订单列表数据. */
    public void onOrderListLoaded(OrderList orderList) {
        showOrderList(orderList);
    }

    @Override
    public void onError(Throwable e) {
        mListView.onLoadComplete();
        // pageNum is still 1 after a failed first page, because it only grows on success, so the
        // whole page shows the error; a failed later page only marks the list footer.
        if (pageNum == 1) {
            pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
        } else {
            mListView.showLoadError();
        }
    }

    @Override
    public void onRefresh() {
        OrderListPresenter presenter = ((OrderListPresenter) getPresenter());
        pageNum = 1;
        presenter.loadOrders(pageNum);
    }

    @Override
    public void onLoadMore() {
        OrderListPresenter presenter = ((OrderListPresenter) getPresenter());
        // Requests pageNum as left by the previous successful load, without changing it here.
        presenter.loadOrders(pageNum);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderItem orderItem = orderListAdapter.getItem(position);
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // FROM_KEY is not set, so the detail screen gets a from of 0 and does not open
        // MainActivity on back.
        intent.putExtra(OrderDetailActivity.ORDER_ID_KEY, orderItem.getOrderId());
        intent.putExtra(OrderDetailActivity.IS_READ_KEY, orderItem.getIsRead());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick(R.id.tv_back)
    void back() {
        finish();
    }

    @Override
    public void onReload() {
        // The loading page is shown first because onRefresh itself does not change the page state.
        pageStateLayout.setPageState(PageStateLayout.STATE_LOADING);
        onRefresh();
    }

}
