/*
 * Shows a list of service shops inside a page-state wrapper that switches between loading, empty,
 * error and content views. onCreate builds the list in code, places it in fl_content, binds
 * ButterKnife and then asks the ShopListPresenter to load. Results come back through onSuccess or
 * onError. Tapping a row opens ShopDetailActivity with that shop's id. The reload control shows
 * the loading state and runs the same load again.
 */
package com.melvebex.csh.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.adapter.ShopAdapter;
import com.melvebex.csh.listener.ShopListCallback;
import com.melvebex.csh.model.ShopList;
import com.melvebex.csh.mvp.BaseMvpRxActivity;
import com.melvebex.csh.presenter.ShopListPresenter;
import com.melvebex.csh.view.PageStateLayout;

/**
 * 浏览历史页面
 */
public class BrowseHistoryActivity extends BaseMvpRxActivity implements
        AdapterView.OnItemClickListener, ShopListCallback,
        PageStateLayout.OnReloadListener {

    private ListView listView;
    private ShopAdapter adapter;
    private PageStateLayout pageStateLayout;

    @Override
    protected ShopListPresenter createPresenter() {
        // This activity is passed for both constructor arguments; it implements ShopListCallback,
        // and its onSuccess and onError below take the results.
        return new ShopListPresenter(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page start here is paired with the page end in onPause under the same name.
        MobclickAgent.onPageStart("BrowseHistoryActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BrowseHistoryActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);

        // 初始化视图
        initViews();
        // 加载数据
        loadShops();
    }

    // 初始化视图
    private void initViews() {
        // The list is created in code rather than taken from the layout, so ButterKnife binds no
        // list field here; the generated binder only hooks up tv_back.
        listView = new ListView(this);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setDivider(null);
        listView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // The wrapper owns the list as its content and shows layout_browse_empty when the state is
        // set to empty.
        pageStateLayout = new PageStateLayout(this);
        pageStateLayout.setContentView(listView);
        pageStateLayout.setEmptyView(//
                View.inflate(this, R.layout.layout_browse_empty, null));
        pageStateLayout.setOnReloadListener(this);

        ViewGroup fl_content = (ViewGroup) findViewById(R.id.fl_content);
        fl_content.addView(pageStateLayout);

        // Runs after setContentView, so tv_back is already in the hierarchy; findRequiredView in
        // the generated binder fails when the id cannot be found.
        ButterKnife.bind(this);

        listView.setOnItemClickListener(this);
    }

    // 加载数据
    private void loadShops() {
        ((ShopListPresenter) getPresenter()).loadShops();
    }

    public void onSuccess(ShopList shops) {
        // A null result, a null list and a list of size 0 all count as empty, so the adapter is
        // only built when there is at least one shop.
        if (null == shops ||
                null == shops.getList() ||
                0 == shops.getList().size()) {
            // empty
            pageStateLayout.setPageState(PageStateLayout.STATE_EMPTY);
        } else {
            // content
            pageStateLayout.setPageState(PageStateLayout.STATE_CONTENT);
            // 显示服务网点
            showShopList(shops);
        }
    }

    // 服务网点列表
    private void showShopList(ShopList shops) {
        // Each successful load builds a new adapter that replaces the previous list contents.
        adapter = new ShopAdapter(this, shops.getList());

        listView.setAdapter(adapter);
    }

    @Override
    public void onError(Throwable e) {
        // error
        pageStateLayout.setPageState(PageStateLayout.STATE_ERROR);
    }

    /**
     * 重新加载数据
     */
    @Override
    public void onReload() {
        // Delegates to reload, which sets the loading state before calling the presenter again.
        reload();
    }

    /**
     * 重新加载数据
     */
    private void reload() {
        // loading
        pageStateLayout.setPageState(PageStateLayout.STATE_LOADING);
        ((ShopListPresenter) getPresenter()).loadShops();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(this, ShopDetailActivity.class);
        // This list has no header views, so the click position is the adapter index as it stands.
        intent.putExtra("shopId", adapter.getItem(position).getShopId());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The system back key and the tv_back control both end in the same finish call.
        back();
    }

    @OnClick(R.id.tv_back)
    void back() {
        finish();
    }

}
