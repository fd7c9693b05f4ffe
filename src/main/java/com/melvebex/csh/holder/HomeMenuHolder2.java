/*
 * Lays out home menu items across pager pages of up to PAGE_SIZE entries each. bindData splits the
 * list into pages, then either creates the adapter on first use or hands the new pages to the
 * existing one and notifies it.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter.HomeMenuPagerAdapter;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.HomeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页菜单
 *
 */
public class HomeMenuHolder2 extends BaseHolder<List<HomeMenuItem>> {

    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    private HomeMenuPagerAdapter adapter;
    private static final int PAGE_SIZE = 8;  // 每页8个条目

    public HomeMenuHolder2(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.holder_home_menu2, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<HomeMenuItem> data) {
        // 按页数分割
        ArrayList<List<HomeMenuItem>> pageItems = new ArrayList<>();
        List<HomeMenuItem> homeMenuItems = newPage();
        for (int i = 0; i < data.size(); i++) {
            // A new page begins at each index that is a nonzero multiple of 8; e.g. 19 items split
            // at 8 and 16 into pages of 8, 8 and 3.
            if (i != 0 && i % PAGE_SIZE == 0) {
                pageItems.add(homeMenuItems);
                homeMenuItems = newPage();
                homeMenuItems.add(data.get(i));
            } else {
                homeMenuItems.add(data.get(i));
            }
        }
        // The last page is added in every case, so an empty list still yields one empty page.
        pageItems.add(homeMenuItems);

        if (adapter == null) {
            adapter = new HomeMenuPagerAdapter(context, pageItems);
            mViewPager.setAdapter(adapter);
        } else {
            adapter.setItems(pageItems);
            adapter.notifyDataSetChanged();
        }
    }

    private List<HomeMenuItem> newPage() {
        return new ArrayList<>();
    }
}
